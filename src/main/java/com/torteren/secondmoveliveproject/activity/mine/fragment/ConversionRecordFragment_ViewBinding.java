/*
 * Fills the three view fields of a ConversionRecordFragment from its inflated root and clears them
 * again in unbind, which throws if called twice.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConversionRecordFragment_ViewBinding implements Unbinder {
    private ConversionRecordFragment target;

    /**
     * Each lookup is required, so a missing id or a view of another type makes binding fail. The
     * smartrefreshlayout id comes from com.miduo.dmap.R, and the others come from the project's R.
     */
    public ConversionRecordFragment_ViewBinding(ConversionRecordFragment conversionRecordFragment, View view) {
        this.target = conversionRecordFragment;
        conversionRecordFragment.recyview_Account = Utils.findRequiredViewAsType(view, R.id.recyview_Account, "field 'recyview_Account'", RecyclerView.class);
        conversionRecordFragment.smartrefreshlayout = Utils.findRequiredViewAsType(view, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        conversionRecordFragment.stateLayout = Utils.findRequiredViewAsType(view, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        ConversionRecordFragment conversionRecordFragment = this.target;
        if (conversionRecordFragment != null) {
            // Dropping target first lets a second unbind reach the exception below instead of
            // clearing the fields again.
            this.target = null;
            conversionRecordFragment.recyview_Account = null;
            conversionRecordFragment.smartrefreshlayout = null;
            conversionRecordFragment.stateLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
