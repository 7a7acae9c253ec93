/*
 * Finds the target fragment's views under the given root, stores them in its fields and attaches
 * its four click handlers; unbind undoes both. The constructor can only run on an inflated layout,
 * because every lookup is required and fails when an id is absent. Each clickable view is also
 * kept in a private field so that unbind can clear its listener without searching again.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.torteren.secondmoveliveproject.R;

/**
 * Binds IM1V1WantGiftFragment's annotated views and click handlers (the ButterKnife binding for its @BindView and @OnClick).
 */
public class IM1V1WantGiftFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null target means the bindings were already
     * cleared.
     */
    private IM1V1WantGiftFragment target;
    private View view_ll_chongzhi;
    private View view_tv_GiftTypeOne;
    private View view_tv_sendFigt;
    private View view_ll_SendGiftNum;

    public IM1V1WantGiftFragment_ViewBinding(final IM1V1WantGiftFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
        target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
        target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
        target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
        view_ll_chongzhi = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables after the current
        // one, so a quick double tap calls ll_chongzhi once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_chongzhi();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "method 'tv_GiftTypeOne'");
        // tv_GiftTypeOne is both a bound field and a click target, so the view found for the click
        // is also cast and stored in the field.
        target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
        view_tv_GiftTypeOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_GiftTypeOne();
            }
        });
        // tv_sendFigt and ll_SendGiftNum are only click targets; the fragment gets no field for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_sendFigt, "method 'tv_sendFigt'");
        view_tv_sendFigt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_sendFigt();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "method 'll_SendGiftNum'");
        view_ll_SendGiftNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_SendGiftNum();
            }
        });
    }

    @Override
    public void unbind() {
        IM1V1WantGiftFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mGiftPanelViewPager = null;
        target.tv_jinbiNum = null;
        target.tv_GiftTypeOne = null;
        target.tv_SendGiftNum = null;
        target.iv_imageKong = null;
        // All four stored views lose their listeners, so no click reaches the fragment after
        // unbinding.
        view_ll_chongzhi.setOnClickListener(null);
        view_ll_chongzhi = null;
        view_tv_GiftTypeOne.setOnClickListener(null);
        view_tv_GiftTypeOne = null;
        view_tv_sendFigt.setOnClickListener(null);
        view_tv_sendFigt = null;
        view_ll_SendGiftNum.setOnClickListener(null);
        view_ll_SendGiftNum = null;
    }
}
