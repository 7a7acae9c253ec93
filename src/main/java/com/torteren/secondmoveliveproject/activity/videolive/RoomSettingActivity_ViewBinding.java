/*
 * Connects RoomSettingActivity to its inflated layout. The constructor looks up twelve views by id
 * and stores them in the activity's fields. It also attaches click listeners to ten views, and
 * each listener calls the activity's handler method of the same name. Lookups use ids from both
 * the project R class and com.miduo.dmap.R. unbind() must run at most once after construction: it
 * clears the activity's view fields and detaches every listener, and a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class RoomSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null value means the bindings were already
     * released.
     */
    private RoomSettingActivity target;

    /**
     * Each of these ten views carries a click listener, and they are kept only so unbind() can
     * remove it; eight of them have no field on the activity at all.
     */
    private View rlRightView;
    private View rlBackView;
    private View llGuanliyuanView;
    private View llJinyanGuanliView;
    private View llSwitchLWTXView;
    private View llHeimingDView;
    private View llINRoomTSView;
    private View llSetRoomPassView;
    private View llSetingGGView;
    private View rlRoomFMView;

    public RoomSettingActivity_ViewBinding(RoomSettingActivity target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType throws if the id is absent from source or the view
        // has another type. The quoted text names the field in that error, so a layout change that
        // drops an id fails here at bind time rather than later.
        target.recy_room_type = Utils.findRequiredViewAsType(source, R.id.recy_room_type, "field 'recy_room_type'", RecyclerView.class);
        target.recyViewImage = Utils.findRequiredViewAsType(source, R.id.recyViewImage, "field 'recyViewImage'", RecyclerView.class);
        target.iv_fengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'iv_fengmian'", ImageView.class);
        target.et_room_tilte = Utils.findRequiredViewAsType(source, R.id.et_room_tilte, "field 'et_room_tilte'", EditText.class);
        target.et_room_Pass = Utils.findRequiredViewAsType(source, R.id.et_room_Pass, "field 'et_room_Pass'", EditText.class);
        target.iv_switch_LWview = Utils.findRequiredViewAsType(source, R.id.iv_switch_LWview, "field 'iv_switch_LWview'", ImageView.class);
        target.iv_switch_JFview = Utils.findRequiredViewAsType(source, R.id.iv_switch_JFview, "field 'iv_switch_JFview'", ImageView.class);
        target.iv_switch_Passview = Utils.findRequiredViewAsType(source, R.id.iv_switch_Passview, "field 'iv_switch_Passview'", ImageView.class);
        View view;
        // rl_right is both a field and a click target, so it is looked up once with
        // findRequiredView and then type-checked into the field by castView.
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'rl_right'");
        target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
        rlRightView = view;
        // DebouncingOnClickListener suppresses a click that follows too closely on the previous
        // one, so a quick double tap normally reaches rl_right() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.rl_right();
            }
        });
        // tv_title and rl_back resolve against com.miduo.dmap.R rather than the project R, so the
        // inflated layout must carry those ids from that class.
        target.tv_title = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "field 'rl_back' and method 'rl_back'");
        target.rl_back = Utils.castView(view, com.miduo.dmap.R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.rl_back();
            }
        });
        target.ll_room_bianqian = Utils.findRequiredViewAsType(source, R.id.ll_room_bianqian, "field 'll_room_bianqian'", LinearLayout.class);
        // Method-only binding: the view is kept here for unbind() but never assigned to the
        // activity; the next seven views follow the same pattern.
        view = Utils.findRequiredView(source, R.id.ll_Guanliyuan, "method 'll_Guanliyuan'");
        llGuanliyuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.ll_Guanliyuan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jinyanGuanli, "method 'll_jinyanGuanli'");
        llJinyanGuanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.ll_jinyanGuanli();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch_LWTX, "method 'll_switch_LWTX'");
        llSwitchLWTXView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.ll_switch_LWTX();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_heimingD, "method 'll_heimingD'");
        llHeimingDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.ll_heimingD();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_INRoomTS, "method 'll_INRoomTS'");
        llINRoomTSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.ll_INRoomTS();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_SetRoomPass, "method 'll_SetRoomPass'");
        llSetRoomPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.ll_SetRoomPass();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setingGG, "method 'll_setingGG'");
        llSetingGGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.ll_setingGG();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_roomFM, "method 'rl_roomFM'");
        rlRoomFMView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.rl_roomFM();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local and nulls the field before clearing anything, so a second
        // unbind() hits the null check and throws instead of touching the activity again.
        RoomSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, so the activity keeps no view references
        // after unbinding.
        target.recy_room_type = null;
        target.recyViewImage = null;
        target.iv_fengmian = null;
        target.et_room_tilte = null;
        target.et_room_Pass = null;
        target.iv_switch_LWview = null;
        target.iv_switch_JFview = null;
        target.iv_switch_Passview = null;
        target.rl_right = null;
        target.tv_title = null;
        target.rl_back = null;
        target.ll_room_bianqian = null;

        // Removing each listener breaks the chain from view to anonymous listener to activity. The
        // view fields are then nulled so this binding holds no views either.
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        llGuanliyuanView.setOnClickListener(null);
        llGuanliyuanView = null;
        llJinyanGuanliView.setOnClickListener(null);
        llJinyanGuanliView = null;
        llSwitchLWTXView.setOnClickListener(null);
        llSwitchLWTXView = null;
        llHeimingDView.setOnClickListener(null);
        llHeimingDView = null;
        llINRoomTSView.setOnClickListener(null);
        llINRoomTSView = null;
        llSetRoomPassView.setOnClickListener(null);
        llSetRoomPassView = null;
        llSetingGGView.setOnClickListener(null);
        llSetingGGView = null;
        rlRoomFMView.setOnClickListener(null);
        rlRoomFMView = null;
    }
}
