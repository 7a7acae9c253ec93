/*
 * Wires IM1V1GiftFragment's views and click handlers from a root view. The three tv_GiftType views
 * are bound both as fields and as click sources, and each calls its own fragment method. Five
 * other views are field-only, and ll_chongzhi, ll_SendGiftNum and tv_sendFigt get only listeners.
 * Every view given a listener is also kept in this object, so unbind() can detach it after nulling
 * the fragment's fields.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class IM1V1GiftFragment_ViewBinding implements Unbinder {
  private IM1V1GiftFragment target;

  /**
   * Stored click sources. The last three have no fragment field, so these references are the only
   * way unbind() can remove their listeners.
   */
  private View tvGiftTypeOneView;

  private View tvGiftTypeTwoView;

  private View tvGiftTypeThreeView;

  private View llChongzhiView;

  private View llSendGiftNumView;

  private View tvSendFigtView;

  /**
   * target is final because the anonymous listeners capture it. Any id missing from source, or
   * bound to a view of another class, makes ButterKnife's Utils throw IllegalStateException.
   */
  public IM1V1GiftFragment_ViewBinding(final IM1V1GiftFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View and then cast for the field. The description
    // names both the field and the method, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");
    target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
    tvGiftTypeOneView = view;
    // Debounced listener: rapid repeat taps are ignored before doClick forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_GiftTypeOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo' and method 'tv_GiftTypeTwo'");
    target.tv_GiftTypeTwo = Utils.castView(view, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo'", TextView.class);
    tvGiftTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_GiftTypeTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree' and method 'tv_GiftTypeThree'");
    target.tv_GiftTypeThree = Utils.castView(view, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree'", TextView.class);
    tvGiftTypeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_GiftTypeThree();
      }
    });
    target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
    // The field name differs from the id: viewpager_Gift is the layout id and mGiftPanelViewPager
    // is the fragment field.
    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
    target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
    target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
    target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
    // Listener-only views; the fragment holds no reference to them.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "method 'll_SendGiftNum'");
    llSendGiftNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_SendGiftNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendFigt, "method 'tv_sendFigt'");
    tvSendFigtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_sendFigt();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared first, so a repeated call throws IllegalStateException rather
    // than touching the nulled view fields.
    IM1V1GiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_GiftTypeOne = null;
    target.tv_GiftTypeTwo = null;
    target.tv_GiftTypeThree = null;
    target.tv_SendGiftNum = null;
    target.mGiftPanelViewPager = null;
    target.tv_UserYE = null;
    target.tv_jinbiNum = null;
    target.iv_imageKong = null;

    // Listeners are removed last. Each one holds the captured fragment, so leaving them in place
    // would keep the fragment reachable from the detached views.
    tvGiftTypeOneView.setOnClickListener(null);
    tvGiftTypeOneView = null;
    tvGiftTypeTwoView.setOnClickListener(null);
    tvGiftTypeTwoView = null;
    tvGiftTypeThreeView.setOnClickListener(null);
    tvGiftTypeThreeView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    llSendGiftNumView.setOnClickListener(null);
    llSendGiftNumView = null;
    tvSendFigtView.setOnClickListener(null);
    tvSendFigtView = null;
  }
}
