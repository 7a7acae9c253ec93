/*
 * Finds GiftBottomDialog's required views in source, stores them in the dialog's fields and
 * attaches debounced click listeners that call the dialog's handler methods. Views that carry
 * listeners are also kept here. unbind can then detach those listeners and null the dialog's
 * fields, and it may run only once per binding.
 */
package com.torteren.secondmoveliveproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

/**
 * Binds GiftBottomDialog's annotated views and click handlers (the ButterKnife binding for its @BindView and @OnClick).
 */
public class GiftBottomDialog_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind sees that and throws.
     */
    private GiftBottomDialog target;
    /**
     * Views kept only so that unbind can remove the click listeners attached to them.
     */
    private View view_ll_chongzhi;
    private View view_tv_GiftTypeOne;
    private View view_tv_GiftTypeTwo;
    private View view_tv_GiftTypeThree;
    private View view_tv_sendFigt;
    private View view_ll_SendGiftNum;

    public GiftBottomDialog_ViewBinding(final GiftBottomDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, so a changed layout fails while binding.
        target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
        target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
        target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
        target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
        target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
        // ll_chongzhi is used only as a click target; the dialog gets no field for it.
        view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
        view_ll_chongzhi = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the
        // main thread has run, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_chongzhi();
            }
        });
        // The same view serves as a field and as a click target, so castView checks that the found
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "method 'tv_GiftTypeOne'");
        target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
        view_tv_GiftTypeOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_GiftTypeOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_GiftTypeTwo, "method 'tv_GiftTypeTwo'");
        target.tv_GiftTypeTwo = Utils.castView(view, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo'", TextView.class);
        view_tv_GiftTypeTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_GiftTypeTwo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_GiftTypeThree, "method 'tv_GiftTypeThree'");
        target.tv_GiftTypeThree = Utils.castView(view, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree'", TextView.class);
        view_tv_GiftTypeThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_GiftTypeThree();
            }
        });
        // The view with id tv_sendFigt calls tv_sendGift and is not stored in any dialog field.
        view = Utils.findRequiredView(source, R.id.tv_sendFigt, "method 'tv_sendGift'");
        view_tv_sendFigt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_sendGift();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "method 'll_SendGiftNum'");
        target.ll_SendGiftNum = Utils.castView(view, R.id.ll_SendGiftNum, "field 'll_SendGiftNum'", LinearLayout.class);
        view_ll_SendGiftNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_SendGiftNum();
            }
        });
    }

    /**
     * Must be called once, after binding; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        GiftBottomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_imageKong = null;
        target.ll_SendGiftNum = null;
        target.tv_SendGiftNum = null;
        target.tv_UserYE = null;
        target.tv_jinbiNum = null;
        target.tv_GiftTypeOne = null;
        target.tv_GiftTypeTwo = null;
        target.tv_GiftTypeThree = null;
        target.mGiftPanelViewPager = null;
        // Removing the listeners stops the views, which may live on, from calling into the
        // released dialog.
        view_ll_chongzhi.setOnClickListener(null);
        view_ll_chongzhi = null;
        view_tv_GiftTypeOne.setOnClickListener(null);
        view_tv_GiftTypeOne = null;
        view_tv_GiftTypeTwo.setOnClickListener(null);
        view_tv_GiftTypeTwo = null;
        view_tv_GiftTypeThree.setOnClickListener(null);
        view_tv_GiftTypeThree = null;
        view_tv_sendFigt.setOnClickListener(null);
        view_tv_sendFigt = null;
        view_ll_SendGiftNum.setOnClickListener(null);
        view_ll_SendGiftNum = null;
    }
}
