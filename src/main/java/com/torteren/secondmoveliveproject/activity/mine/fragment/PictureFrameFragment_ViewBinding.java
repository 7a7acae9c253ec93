/*
 * Generated view binding for PictureFrameFragment: the constructor looks up each required view by
 * id in the inflated layout and stores it in the fragment's matching field. It also attaches a
 * debounced click listener to the pay button that calls tv_PayBuy. unbind reverses this by
 * clearing the fields and the listener, and it may run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PictureFrameFragment_ViewBinding implements Unbinder {
    private PictureFrameFragment target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View payBuyView;

    public PictureFrameFragment_ViewBinding(final PictureFrameFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type, and the description string names the field in that error.
        target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
        target.tv_shiyongQX = Utils.findRequiredViewAsType(source, R.id.tv_shiyongQX, "field 'tv_shiyongQX'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_PayBuy, "method 'tv_PayBuy'");
        payBuyView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a double tap starts one purchase dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_PayBuy();
            }
        });
    }

    @Override
    public void unbind() {
        PictureFrameFragment target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyview_react = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.tv_zhuanshi = null;
        target.tv_shiyongQX = null;

        payBuyView.setOnClickListener(null);
        payBuyView = null;
    }
}
