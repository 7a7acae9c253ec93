/*
 * Binds the recommendation list, refresh layout and state layout of HomeRecommendFragment to views
 * in its layout by id. Binding fails at once if any of them is missing. unbind nulls those fields
 * and throws if called a second time.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
    private HomeRecommendFragment target;

    /**
     * This binding has no click bindings, so unbind has no listeners to detach.
     */
    public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
        this.target = target;

        target.recy_viewFans = Utils.findRequiredViewAsType(source, R.id.recy_viewFans, "field 'recy_viewFans'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        HomeRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_viewFans = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
    }
}
