/*
 * Wires a SelectGiftBottomDialog to its layout. The constructor finds each view by id inside
 * source, stores it in the dialog's fields and attaches debounced click listeners that call the
 * dialog's handler methods; unbind later clears those fields and listeners. The Utils used here is
 * the imported ButterKnife helper, not this package's Utils class, because a single-type import
 * takes precedence over same-package classes. unbind may run once per binding; a second call
 * throws.
 */
package com.torteren.secondmoveliveproject.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class SelectGiftBottomDialog_ViewBinding implements Unbinder {
    private SelectGiftBottomDialog target;
    /**
     * Clicked views are held here so unbind can detach their listeners after the dialog's fields
     * are nulled.
     */
    private View giftTypeOneClickView;
    private View wantGiftClickView;

    public SelectGiftBottomDialog_ViewBinding(final SelectGiftBottomDialog target, View source) {
        this.target = target;
        // The description string only appears in the exception thrown when the id is missing from
        // source or the view has the wrong type.
        View giftTypeOneView = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");
        target.tv_GiftTypeOne = Utils.castView(giftTypeOneView, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
        giftTypeOneClickView = giftTypeOneView;
        // The debouncing listener ignores repeat clicks until the previous one has been handled,
        // so a fast double tap calls the handler once.
        giftTypeOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_GiftTypeOne();
            }
        });
        target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
        target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
        target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
        target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
        View wantGiftView = Utils.findRequiredView(source, R.id.tv_want_gift, "field 'tv_want_gift' and method 'tv_wantGift'");
        target.tv_want_gift = Utils.castView(wantGiftView, R.id.tv_want_gift, "field 'tv_want_gift'", TextView.class);
        wantGiftClickView = wantGiftView;
        wantGiftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_wantGift();
            }
        });
        target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectGiftBottomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above instead of nulling the
        // fields again.
        this.target = null;
        target.tv_GiftTypeOne = null;
        target.tv_SendGiftNum = null;
        target.mGiftPanelViewPager = null;
        target.tv_UserYE = null;
        target.tv_jinbiNum = null;
        target.tv_want_gift = null;
        target.iv_imageKong = null;
        // Removing each listener drops the anonymous class's reference to the dialog, so a view
        // that outlives the dialog does not keep it reachable.
        giftTypeOneClickView.setOnClickListener(null);
        giftTypeOneClickView = null;
        wantGiftClickView.setOnClickListener(null);
        wantGiftClickView = null;
    }
}
