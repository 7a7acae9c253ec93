/*
 * Connects MountShopFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it, and stores it in the fragment's matching field. It also routes taps on
 * tv_PayBuy to tv_PayBuy(). unbind reverses all of this and may run only once.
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

public class MountShopFragment_ViewBinding implements Unbinder {
    private MountShopFragment target;

    /**
     * The view is kept so unbind can remove the click listener that was attached to it.
     */
    private View payBuyView;

    public MountShopFragment_ViewBinding(final MountShopFragment target, View source) {
        this.target = target;

        // ButterKnife throws an IllegalStateException, using the given description, when a
        // required view is missing from source.
        target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
        target.tv_shiyongQX = Utils.findRequiredViewAsType(source, R.id.tv_shiyongQX, "field 'tv_shiyongQX'", TextView.class);
        payBuyView = Utils.findRequiredView(source, R.id.tv_PayBuy, "method 'tv_PayBuy'");
        // A debouncing listener drops a second tap that arrives before the first has been handled,
        // so a double tap opens only one purchase dialog.
        payBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tv_PayBuy();
            }
        });
    }

    @Override
    public void unbind() {
        MountShopFragment target = this.target;
        // The target is cleared before the fields, so a second call fails with this exception
        // instead of touching a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the fragment's null checks in its network callbacks guard
        // against.
        target.recyview_react = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.tv_zhuanshi = null;
        target.tv_shiyongQX = null;

        payBuyView.setOnClickListener(null);
        payBuyView = null;
    }
}
