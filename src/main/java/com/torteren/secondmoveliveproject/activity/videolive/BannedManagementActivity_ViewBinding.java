/*
 * ButterKnife binding for BannedManagementActivity: the constructor looks up the list, the refresh
 * layout and the state layout in the given view and stores them in the activity's fields, and
 * unbind clears them again.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BannedManagementActivity_ViewBinding implements Unbinder {
    private BannedManagementActivity target;

    public BannedManagementActivity_ViewBinding(BannedManagementActivity activity, View view) {
        this.target = activity;
        // findRequiredViewAsType throws, naming the field, if a view is missing or of another
        // type, so the layout must contain all three ids.
        activity.recyview_blackList = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyview_blackList, "field 'recyview_blackList'", RecyclerView.class);
        activity.smartrefreshlayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        activity.stateLayout = (StateLayout) Utils.findRequiredViewAsType(view, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        BannedManagementActivity activity = this.target;
        // A second unbind finds target already null and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.recyview_blackList = null;
        activity.smartrefreshlayout = null;
        activity.stateLayout = null;
    }
}
