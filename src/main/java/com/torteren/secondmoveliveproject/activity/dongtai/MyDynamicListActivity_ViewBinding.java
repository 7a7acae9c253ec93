/*
 * Binds the four view fields of MyDynamicListActivity from a source view and clears them again.
 * The constructor resolves each id to a required view of the expected type. unbind nulls the same
 * fields and can run once per binding.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDynamicListActivity_ViewBinding implements Unbinder {
    private MyDynamicListActivity activity;

    /**
     * Each lookup throws, naming the field, if the view is missing or has another type, so the
     * layout must contain all four ids.
     */
    public MyDynamicListActivity_ViewBinding(MyDynamicListActivity activity, View source) {
        this.activity = activity;
        activity.recyview_dynamicList = Utils.findRequiredViewAsType(source, R.id.recyview_dynamicList, "field 'recyview_dynamicList'", RecyclerView.class);
        activity.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        activity.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        activity.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_alllayout, "field 'rlLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyDynamicListActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind hits the check above and throws.
        this.activity = null;

        activity.recyview_dynamicList = null;
        activity.smartrefreshlayout = null;
        activity.stateLayout = null;
        activity.rlLayout = null;
    }
}
