/*
 * Connects CommentReplyActivity's view fields and its two click handlers to the inflated layout,
 * and releases them on unbind. The constructor looks up each view by id and assigns it to the
 * field of the same name; the required lookups throw, naming the field or method, when a view is
 * missing or has the wrong type. The like row and the send button get debouncing listeners that
 * call ll_pinglunDZ and tv_send_commit. Those two views are kept so unbind can detach their
 * listeners.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentReplyActivity_ViewBinding implements Unbinder {
    private CommentReplyActivity target;

    /**
     * Held only so unbind can remove the send listener.
     */
    private View sendView;

    /**
     * Held only so unbind can remove the like listener.
     */
    private View likeView;

    public CommentReplyActivity_ViewBinding(CommentReplyActivity target, View source) {
        this.target = target;

        target.recy_gectcomm_view = Utils.findRequiredViewAsType(source, R.id.recy_gectcomm_view, "field 'recy_gectcomm_view'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.heard_image = Utils.findRequiredViewAsType(source, R.id.heard_image, "field 'heard_image'", SimpleDraweeView.class);
        target.comm_name = Utils.findRequiredViewAsType(source, R.id.comm_name, "field 'comm_name'", TextView.class);
        target.comm_count = Utils.findRequiredViewAsType(source, R.id.comm_count, "field 'comm_count'", TextView.class);
        target.iv_sexPL = Utils.findRequiredViewAsType(source, R.id.iv_sexPL, "field 'iv_sexPL'", ImageView.class);
        target.iv_pinglDZ = Utils.findRequiredViewAsType(source, R.id.iv_pinglDZ, "field 'iv_pinglDZ'", ImageView.class);
        target.tv_pinglunDZNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglunDZNum, "field 'tv_pinglunDZNum'", TextView.class);
        target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
        target.tv_pinluntime = Utils.findRequiredViewAsType(source, R.id.tv_pinluntime, "field 'tv_pinluntime'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_pinglunDZ, "method 'll_pinglunDZ'");
        likeView = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a quick double tap triggers ll_pinglunDZ once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ll_pinglunDZ();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_commit, "method 'tv_send_commit'");
        sendView = view;
        // Same debouncing applies to sending, so a double tap posts one reply request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tv_send_commit();
            }
        });
    }


    @Override
    public void unbind() {
        CommentReplyActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read null, so any callback that arrives later sees
        // null views.
        target.recy_gectcomm_view = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.heard_image = null;
        target.comm_name = null;
        target.comm_count = null;
        target.iv_sexPL = null;
        target.iv_pinglDZ = null;
        target.tv_pinglunDZNum = null;
        target.edit_commit = null;
        target.tv_pinluntime = null;
        target.ivBack = null;
        likeView.setOnClickListener(null);
        likeView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
