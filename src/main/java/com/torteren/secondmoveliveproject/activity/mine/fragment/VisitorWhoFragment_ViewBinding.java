/*
 * Binds VisitorWhoFragment's four annotated view fields by id from the inflated layout and clears
 * them again on unbind. findRequiredViewAsType fails if a view is missing or is of the wrong type.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorWhoFragment_ViewBinding implements Unbinder {
    private VisitorWhoFragment target;

    public VisitorWhoFragment_ViewBinding(VisitorWhoFragment target, View source) {
        this.target = target;

        target.recyFujinView = Utils.findRequiredViewAsType(source, R.id.recy_fujinView, "field 'recyFujinView'", RecyclerView.class);
        target.smartrefreshlayoutAtten = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayoutAtten'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VisitorWhoFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the view fields are null, which is why callbacks that may arrive later check
        // some of them for null before use.
        target.recyFujinView = null;
        target.smartrefreshlayoutAtten = null;
        target.stateLayout = null;
        target.rl_svgaLayout = null;
    }
}
