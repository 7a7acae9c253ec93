/*
 * Finds the target fragment's views under the given root, stores them in its fields and attaches
 * its seven click handlers; unbind undoes both. Every lookup is required, so the layout must
 * contain each id, and a missing one throws in the constructor. The clickable views are also kept
 * in private fields, so that unbind can clear their listeners without another search and then drop
 * every reference.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.torteren.secondmoveliveproject.R;

/**
 * Binds IMRoomGiftFragment's annotated views and click handlers (the ButterKnife binding for its @BindView and @OnClick).
 */
public class IMRoomGiftFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null target means the bindings were
     * already cleared.
     */
    private IMRoomGiftFragment target;
    /**
     * One field per clickable view, kept only so that unbind can remove its listener.
     */
    private View view_ll_chongzhi;
    private View view_rl_AllWheat;
    private View view_tv_GiftTypeOne;
    private View view_tv_GiftTypeTwo;
    private View view_tv_GiftTypeThree;
    private View view_tv_sendFigt;
    private View view_ll_SendGiftNum;

    public IMRoomGiftFragment_ViewBinding(final IMRoomGiftFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.recy_wheatView = Utils.findRequiredViewAsType(source, R.id.recy_wheatView, "field 'recy_wheatView'", RecyclerView.class);
        target.iv_allwheat = Utils.findRequiredViewAsType(source, R.id.iv_allwheat, "field 'iv_allwheat'", ImageView.class);
        target.tv_AllWheat = Utils.findRequiredViewAsType(source, R.id.tv_AllWheat, "field 'tv_AllWheat'", TextView.class);
        target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
        target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
        target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
        target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
        // The gift pager uses the id viewpager_Gift, although the field is named
        // mGiftPanelViewPager.
        target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
        view_ll_chongzhi = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables after the current
        // one, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_chongzhi();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_AllWheat, "method 'rl_AllWheat'");
        // rl_AllWheat is both a bound field and a click target, so the view found for the click is
        // also cast into the field.
        target.rl_AllWheat = Utils.castView(view, R.id.rl_AllWheat, "field 'rl_AllWheat'", RelativeLayout.class);
        view_rl_AllWheat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_AllWheat();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "method 'tv_GiftTypeOne'");
        // The three gift-type tabs follow the same pattern: each is found once, cast into its
        // field and given its own handler.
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
        // tv_sendFigt and ll_SendGiftNum only have handlers; the fragment gets no field for them.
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
        IMRoomGiftFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All twelve bound fields are nulled, including the four filled through castView.
        target.recy_wheatView = null;
        target.iv_allwheat = null;
        target.tv_AllWheat = null;
        target.rl_AllWheat = null;
        target.tv_GiftTypeOne = null;
        target.tv_GiftTypeTwo = null;
        target.tv_GiftTypeThree = null;
        target.tv_jinbiNum = null;
        target.tv_UserYE = null;
        target.tv_SendGiftNum = null;
        target.iv_imageKong = null;
        target.mGiftPanelViewPager = null;
        // All seven stored views lose their listeners, so no click reaches the fragment after
        // unbinding.
        view_ll_chongzhi.setOnClickListener(null);
        view_ll_chongzhi = null;
        view_rl_AllWheat.setOnClickListener(null);
        view_rl_AllWheat = null;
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
