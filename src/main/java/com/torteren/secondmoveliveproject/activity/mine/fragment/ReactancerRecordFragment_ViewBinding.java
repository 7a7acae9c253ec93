/*
 * Fills the three view fields of a ReactancerRecordFragment from its inflated root, and clears
 * them again. The constructor looks up each id with findRequiredViewAsType, which throws if a view
 * is missing or has the wrong type. unbind nulls the same three fields together with the stored
 * target.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReactancerRecordFragment_ViewBinding implements Unbinder {
    private ReactancerRecordFragment target;

    public ReactancerRecordFragment_ViewBinding(ReactancerRecordFragment target, View source) {
        this.target = target;

        target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        ReactancerRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes the check above throw on a second unbind.
        this.target = null;

        target.recyview_react = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
    }
}
