/*
 * Connects CommodityinfoActivity to its layout. The constructor looks up each required view by id
 * inside source, casts it and stores it on the activity, and for six ids installs a debounced
 * listener that calls the activity's onClick. unbind clears the activity's nineteen view fields
 * and the six listeners, and may run only once.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.youth.banner.Banner;

import www.linwg.org.lib.LCardView;

public class CommodityinfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here makes a second unbind throw.
   */
  private CommodityinfoActivity target;

  /**
   * Listener-bearing views are kept here so unbind can still reach them after the activity's
   * fields are nulled.
   */
  private View viewDetailsBackImage;

  private View viewDetailsShareImage;

  private View viewAddCart;

  private View viewGoPay;

  private View viewCart;

  private View viewTvBuyOther;

  /**
   * Any id absent from source, or bound to a view of another type, makes the lookup throw
   * IllegalStateException naming the field, leaving the activity partly bound.
   */
  public CommodityinfoActivity_ViewBinding(final CommodityinfoActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.nowSize = Utils.findRequiredViewAsType(source, R.id.now_size, "field 'nowSize'", TextView.class);
    target.allSize = Utils.findRequiredViewAsType(source, R.id.all_size, "field 'allSize'", TextView.class);
    target.commidtyMoney = Utils.findRequiredViewAsType(source, R.id.commidty_money, "field 'commidtyMoney'", TextView.class);
    target.detailsScrollView = Utils.findRequiredViewAsType(source, R.id.details_scroll_view, "field 'detailsScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.details_back_image, "field 'detailsBackImage' and method 'onClick'");
    target.detailsBackImage = Utils.castView(view, R.id.details_back_image, "field 'detailsBackImage'", ImageView.class);
    viewDetailsBackImage = view;
    // The debounced listener ignores a click that arrives while an earlier debounced click is
    // still being handled. Every listener here calls the same onClick, which picks its case by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.detailsFinish = Utils.findRequiredViewAsType(source, R.id.details_finish, "field 'detailsFinish'", LinearLayout.class);
    target.detailsToolbarTitle = Utils.findRequiredViewAsType(source, R.id.details_toolbar_title, "field 'detailsToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_share_image, "field 'detailsShareImage' and method 'onClick'");
    target.detailsShareImage = Utils.castView(view, R.id.details_share_image, "field 'detailsShareImage'", ImageView.class);
    viewDetailsShareImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.detailsShare = Utils.findRequiredViewAsType(source, R.id.details_share, "field 'detailsShare'", LinearLayout.class);
    target.detailsToolbarContainer = Utils.findRequiredViewAsType(source, R.id.details_toolbar_container, "field 'detailsToolbarContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_cart, "field 'addCart' and method 'onClick'");
    target.addCart = Utils.castView(view, R.id.add_cart, "field 'addCart'", TextView.class);
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onClick'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    viewGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.imhBack = Utils.findRequiredViewAsType(source, R.id.imh_back, "field 'imhBack'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsMark = Utils.findRequiredViewAsType(source, R.id.goods_mark, "field 'goodsMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onClick'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", TextView.class);
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'llBootom'", LCardView.class);
    // tv_buy_other has no field on the activity, so only the click listener is attached, and
    // unbind has no field of its own to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_buy_other, "method 'onClick'");
    viewTvBuyOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target first so any later call throws, then nulls each field, then detaches listeners
   * through the locally kept views.
   */
  @Override
  public void unbind() {
    CommodityinfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.nowSize = null;
    target.allSize = null;
    target.commidtyMoney = null;
    target.detailsScrollView = null;
    target.detailsBackImage = null;
    target.detailsFinish = null;
    target.detailsToolbarTitle = null;
    target.detailsShareImage = null;
    target.detailsShare = null;
    target.detailsToolbarContainer = null;
    target.addCart = null;
    target.goPay = null;
    target.llBottom = null;
    target.imhBack = null;
    target.goodsName = null;
    target.goodsMark = null;
    target.cart = null;
    target.llBootom = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so these
    // views no longer call onClick on it.
    viewDetailsBackImage.setOnClickListener(null);
    viewDetailsBackImage = null;
    viewDetailsShareImage.setOnClickListener(null);
    viewDetailsShareImage = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewTvBuyOther.setOnClickListener(null);
    viewTvBuyOther = null;
  }
}
