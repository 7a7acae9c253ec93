/*
 * Binds a WantGiftBottomDialog to its layout. The constructor looks up views by id in source,
 * assigns six of them to the dialog's fields and hooks four debounced click listeners to the
 * dialog's handlers; unbind reverses both. The Utils here is ButterKnife's imported helper, which
 * shadows this package's own Utils class. Any missing required id makes the constructor throw, so
 * the layout must contain all nine ids.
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

public class WantGiftBottomDialog_ViewBinding implements Unbinder {
    private WantGiftBottomDialog target;
    /**
     * Views that carry click listeners, held so unbind can detach them; the dialog gets no field
     * for the last three.
     */
    private View giftTypeOneClickView;
    private View chongzhiClickView;
    private View sendGiftNumClickView;
    private View wantGiftClickView;

    public WantGiftBottomDialog_ViewBinding(final WantGiftBottomDialog target, View source) {
        this.target = target;
        View giftTypeOneView = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");
        target.tv_GiftTypeOne = Utils.castView(giftTypeOneView, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
        giftTypeOneClickView = giftTypeOneView;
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
        target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
        // ll_chongzhi is looked up only for its click; the local variable is reused for the next
        // two click-only views.
        View view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
        chongzhiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_chongzhi();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "method 'll_SendGiftNum'");
        sendGiftNumClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_SendGiftNum();
            }
        });
        // Here tv_want_gift is only clicked, not stored in a dialog field.
        view = Utils.findRequiredView(source, R.id.tv_want_gift, "method 'tv_wantGift'");
        wantGiftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_wantGift();
            }
        });
    }

    @Override
    public void unbind() {
        WantGiftBottomDialog target = this.target;
        // A binding unbinds once: target is cleared right after this check, so a repeat call
        // throws rather than touching the dialog again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_GiftTypeOne = null;
        target.tv_SendGiftNum = null;
        target.mGiftPanelViewPager = null;
        target.tv_UserYE = null;
        target.tv_jinbiNum = null;
        target.iv_imageKong = null;
        // Removing each listener drops its captured reference to the dialog, so a view outliving
        // the dialog does not keep it reachable.
        giftTypeOneClickView.setOnClickListener(null);
        giftTypeOneClickView = null;
        chongzhiClickView.setOnClickListener(null);
        chongzhiClickView = null;
        sendGiftNumClickView.setOnClickListener(null);
        sendGiftNumClickView = null;
        wantGiftClickView.setOnClickListener(null);
        wantGiftClickView = null;
    }
}
