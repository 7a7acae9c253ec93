/*
 * Connects InviteActivity to its layout. The constructor writes each looked-up view into a field
 * of the activity, then attaches one debounced listener per click id that forwards the tapped view
 * to InviteActivity.onClick(View), which has to tell the views apart by id. The click views are
 * kept in clickViews so that unbind() can later detach exactly those listeners. Construction must
 * follow inflation of the layout, and unbind() may run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * Binds the views of InviteActivity (its @BindView fields) and routes the clicks its @OnClick
 * lists to onClick(View); unbind() undoes both.
 */
public class InviteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); null means the binding has already been released.
     */
    private InviteActivity target;
    /**
     * Views that got a listener, in the order of ids; they are kept only for unbind().
     */
    private View[] clickViews;

    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing in source or the view is of another type, and
        // the quoted text names the field in that error.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        // The back row, the title views and the rule text use ids from com.miduo.dmap.R, and the
        // rest use the app's R, so the layout must include views with both sets of ids.
        target.rlBack = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tiltLeftImg = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tvRule, "field 'tvRule'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
        target.tvInvitePeople = Utils.findRequiredViewAsType(source, R.id.tvInvitePeople, "field 'tvInvitePeople'", TextView.class);
        target.tvRewardRank = Utils.findRequiredViewAsType(source, R.id.tvRewardRank, "field 'tvRewardRank'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.recyclerRank = Utils.findRequiredViewAsType(source, R.id.recyclerRank, "field 'recyclerRank'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
        target.llRecycler = Utils.findRequiredViewAsType(source, R.id.llRecycler, "field 'llRecycler'", LinearLayout.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
        target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
        target.tvAmount11 = Utils.findRequiredViewAsType(source, R.id.tvAmount11, "field 'tvAmount11'", TextView.class);
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
        target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
        target.tvAmount22 = Utils.findRequiredViewAsType(source, R.id.tvAmount22, "field 'tvAmount22'", TextView.class);
        target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
        target.tvAmount3 = Utils.findRequiredViewAsType(source, R.id.tvAmount3, "field 'tvAmount3'", TextView.class);
        target.tvAmount33 = Utils.findRequiredViewAsType(source, R.id.tvAmount33, "field 'tvAmount33'", TextView.class);
        // Eight views share one handler. tv_copy gets a click but no field, while rl_back,
        // tvIncome and the others are both fields and click targets.
        int[] ids = {com.miduo.dmap.R.id.rl_back, R.id.tvIncome, R.id.tvInvite, R.id.tvInviteCode, R.id.tv_copy, R.id.tvRewardRank, R.id.tvInvitePeople, com.miduo.dmap.R.id.tvRule};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // Each tap goes through DebouncingOnClickListener, which drops taps that arrive before
            // its posted re-enable has run, then reaches onClick with the tapped view. The
            // listener uses the constructor's final target, not the field, so clearing the field
            // does not stop it; only removing the listener does.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind() throws here instead of touching clickViews, which is null by then.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Removing the listeners drops the views' references to the activity through them.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
