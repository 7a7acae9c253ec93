/*
 * Connects ShoppingCartActivity's view fields to the views inside a given root, and routes clicks
 * on four of them to the activity's onClick. The constructor looks up each view by id and casts it
 * to the field's type. For clickable views it also keeps its own reference so unbind can detach
 * the listener later. unbind reverses all of this and may run only once per binding, and the
 * activity's view fields are null afterwards.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind.
     */
    private ShoppingCartActivity target;
    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View tvTitleRightView;
    private View checkboxAllView;
    private View goPayView;
    private View noDataContainerView;

    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity shoppingCartActivity, View view) {
        this.target = shoppingCartActivity;
        // findRequiredView fails rather than returning null when the id is absent. The description
        // string names the field and method in that error.
        View titleRight = Utils.findRequiredView(view, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        shoppingCartActivity.tvTitleRight = Utils.castView(titleRight, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        this.tvTitleRightView = titleRight;
        // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a
        // rapid double tap reaches onClick only once.
        titleRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shoppingCartActivity.onClick(view);
            }
        });
        // recyCart, llBottom, hj and text_money are bound for access only and get no listener.
        shoppingCartActivity.recyCart = Utils.findRequiredViewAsType(view, R.id.recy_cart, "field 'recyCart'", RecyclerView.class);
        View checkboxAll = Utils.findRequiredView(view, R.id.checkboxAll, "field 'checkboxAll' and method 'onClick'");
        shoppingCartActivity.checkboxAll = Utils.castView(checkboxAll, R.id.checkboxAll, "field 'checkboxAll'", CheckBox.class);
        this.checkboxAllView = checkboxAll;
        checkboxAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shoppingCartActivity.onClick(view);
            }
        });
        shoppingCartActivity.llBottom = Utils.findRequiredViewAsType(view, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        shoppingCartActivity.hj = Utils.findRequiredViewAsType(view, R.id.hj, "field 'hj'", TextView.class);
        // The field text_money is bound to the all_money view, so the id and the field name
        // differ.
        shoppingCartActivity.text_money = Utils.findRequiredViewAsType(view, R.id.all_money, "field 'text_money'", TextView.class);
        View goPay = Utils.findRequiredView(view, R.id.go_pay, "field 'go_pay' and method 'onClick'");
        shoppingCartActivity.go_pay = Utils.castView(goPay, R.id.go_pay, "field 'go_pay'", TextView.class);
        this.goPayView = goPay;
        goPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shoppingCartActivity.onClick(view);
            }
        });
        View noDataContainer = Utils.findRequiredView(view, R.id.no_data_container, "field 'noDataContainer' and method 'onClick'");
        shoppingCartActivity.noDataContainer = Utils.castView(noDataContainer, R.id.no_data_container, "field 'noDataContainer'", FrameLayout.class);
        this.noDataContainerView = noDataContainer;
        noDataContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shoppingCartActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCartActivity shoppingCartActivity = this.target;
        // Clearing target first makes any later call fall through to the exception below.
        if (shoppingCartActivity != null) {
            this.target = null;
            shoppingCartActivity.tvTitleRight = null;
            shoppingCartActivity.recyCart = null;
            shoppingCartActivity.checkboxAll = null;
            shoppingCartActivity.llBottom = null;
            shoppingCartActivity.hj = null;
            shoppingCartActivity.text_money = null;
            shoppingCartActivity.go_pay = null;
            shoppingCartActivity.noDataContainer = null;
            // Listeners are removed as well as references, so the views no longer hold the
            // activity through the anonymous listener classes.
            this.tvTitleRightView.setOnClickListener(null);
            this.tvTitleRightView = null;
            this.checkboxAllView.setOnClickListener(null);
            this.checkboxAllView = null;
            this.goPayView.setOnClickListener(null);
            this.goPayView = null;
            this.noDataContainerView.setOnClickListener(null);
            this.noDataContainerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
