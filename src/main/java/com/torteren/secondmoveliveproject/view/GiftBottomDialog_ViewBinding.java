/*
 * Connects a GiftBottomDialog to its layout. The constructor looks up each required view by id in
 * the source view, stores typed references in the dialog's fields, and routes clicks on four views
 * to the dialog's handler methods through debouncing listeners. unbind undoes this once, nulling
 * the dialog's fields and detaching those listeners.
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

public class GiftBottomDialog_ViewBinding implements Unbinder {
  private GiftBottomDialog target;

  /**
   * Clicked views are kept here so unbind can remove their listeners. ll_chongzhi and
   * ll_SendGiftNum have no dialog field, so these are their only references.
   */
  private View tvGiftTypeOneView;
  private View tvWantGiftView;
  private View llChongzhiView;
  private View llSendGiftNumView;

  public GiftBottomDialog_ViewBinding(final GiftBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");
    target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
    tvGiftTypeOneView = view;
    // The debouncing listener ignores clicks that arrive before its reset is posted back to the
    // main thread, so a quick double tap runs tv_GiftTypeOne once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeOne();
      }
    });
    target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
    target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
    target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
    target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_want_gift, "field 'tv_want_gift' and method 'tv_wantGift'");
    target.tv_want_gift = Utils.castView(view, R.id.tv_want_gift, "field 'tv_want_gift'", TextView.class);
    tvWantGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wantGift();
      }
    });
    // This is a click-only binding: the view is looked up to attach the listener but is not
    // assigned to any dialog field.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "method 'll_SendGiftNum'");
    llSendGiftNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SendGiftNum();
      }
    });
  }

  @Override
  public void unbind() {
    GiftBottomDialog target = this.target;
    // Unbinding works only once; target is cleared on the next line, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_GiftTypeOne = null;
    target.tv_SendGiftNum = null;
    target.mGiftPanelViewPager = null;
    target.tv_UserYE = null;
    target.tv_jinbiNum = null;
    target.iv_imageKong = null;
    target.tv_want_gift = null;

    // The listeners capture target, so they are detached here and the view references are then
    // dropped.
    tvGiftTypeOneView.setOnClickListener(null);
    tvGiftTypeOneView = null;
    tvWantGiftView.setOnClickListener(null);
    tvWantGiftView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    llSendGiftNumView.setOnClickListener(null);
    llSendGiftNumView = null;
  }
}
