/*
 * Connects VipActivity to its layout. The constructor looks up twenty views and stores them in the
 * activity's fields, then gives fifteen views debounced click listeners that call five different
 * activity methods. Each clicked view is also kept in its own field here, so that unbind() can
 * take off exactly those listeners after clearing the activity's fields. Several views, such as
 * tvOpen, tv_submit_price and tv_yonghu, are both a field and a click target, and are simply
 * looked up twice.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;

/** Binds the views and clicks that VipActivity declares with ButterKnife. */
public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() throws on it.
   */
  private VipActivity target;

  /**
   * One field per click view, filled in the constructor and set back to null in unbind().
   */
  private View viewll_pt;
  private View viewll_gj;
  private View viewtv_submit_price;
  private View viewiv_submit_price;
  private View viewrl_back;
  private View viewrl_back1;
  private View viewtvOpen;
  private View viewtvVip1;
  private View viewtvVip2;
  private View viewtvVip3;
  private View viewtvVip4;
  private View viewtvVip5;
  private View viewtvVip6;
  private View viewtv_yonghu;
  private View viewtv_yinsi;

  /**
   * Must run after the layout is inflated into source. Any missing id or wrong view type throws,
   * naming the field or method given in the description text.
   */
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    View view;
    // vipLogo through tv_yinsi are plain field lookups. Their types range from ImageView and
    // TextView to RoundedImageView, ImageFilterView, CheckBox and RecyclerView, and each must
    // match the view in the layout.
    target.vipLogo = Utils.findRequiredViewAsType(source, R.id.vipLogo, "field 'vipLogo'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.recyclerPrice = Utils.findRequiredViewAsType(source, R.id.recyclerPrice, "field 'recyclerPrice'", RecyclerView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageFilterView.class);
    target.ivPtLine = Utils.findRequiredViewAsType(source, R.id.iv_pt_line, "field 'ivPtLine'", ImageFilterView.class);
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.ivGjLine = Utils.findRequiredViewAsType(source, R.id.iv_gj_line, "field 'ivGjLine'", ImageFilterView.class);
    target.tvGj = Utils.findRequiredViewAsType(source, R.id.tv_gj, "field 'tvGj'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_price_symbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'tv_price_symbol'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_submit_price = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tv_submit_price'", TextView.class);
    target.iv_submit_price = Utils.findRequiredViewAsType(source, R.id.iv_submit_price, "field 'iv_submit_price'", ImageFilterView.class);
    target.chckBox = Utils.findRequiredViewAsType(source, R.id.chckBox, "field 'chckBox'", CheckBox.class);
    target.tv_yonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'tv_yonghu'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    // ll_pt and ll_gj both call onClickTab with the tapped view, so that method tells the two tabs
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_pt, "method 'onClickTab'");
    viewll_pt = view;
    // DebouncingOnClickListener drops a tap that comes before its posted re-enable has run, so a
    // quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    // Same method as ll_pt, with its own listener object and its own stored view.
    view = Utils.findRequiredView(source, R.id.ll_gj, "method 'onClickTab'");
    viewll_gj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    // The price text and the price image each call their own method, and both pass the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.tv_submit_price, "method 'tvSubmitPrice'");
    viewtv_submit_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmitPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit_price, "method 'ivSubmitPrice'");
    viewiv_submit_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSubmitPrice(p0);
      }
    });
    // From here on, the two back rows, tvOpen and tvVip1 to tvVip6 all call onClick with the
    // tapped view, so onClick has to tell these nine views apart by id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewrl_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back1 is a second back target besides rl_back, and both reach the same onClick.
    view = Utils.findRequiredView(source, R.id.rl_back1, "method 'onClick'");
    viewrl_back1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpen, "method 'onClick'");
    viewtvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVip1 to tvVip6 each get a separate listener object and field, although all six call the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.tvVip1, "method 'onClick'");
    viewtvVip1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip2, "method 'onClick'");
    viewtvVip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip3, "method 'onClick'");
    viewtvVip3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip4, "method 'onClick'");
    viewtvVip4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip5, "method 'onClick'");
    viewtvVip5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip6, "method 'onClick'");
    viewtvVip6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_yonghu and tv_yinsi call methods that take no view, so the tapped view is dropped here.
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'tv_yonghu'");
    viewtv_yonghu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yonghu();
      }
    });
    // Follows the same pattern as tv_yonghu.
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'tv_yinsi'");
    viewtv_yinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yinsi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read, checked and nulled first, so a repeated unbind() fails before touching any
    // view.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.vipLogo = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvVipStatus = null;
    target.tvOpen = null;
    target.recyclerPrice = null;
    target.llPrice = null;
    target.ivBg = null;
    target.ivPtLine = null;
    target.tvPt = null;
    target.ivGjLine = null;
    target.tvGj = null;
    target.tvPrice = null;
    target.tv_price_symbol = null;
    target.tv_time = null;
    target.tv_submit_price = null;
    target.iv_submit_price = null;
    target.chckBox = null;
    target.tv_yonghu = null;
    target.tv_yinsi = null;
    // Each listener is removed before its view field is cleared, so the views no longer reach the
    // activity through a listener.
    viewll_pt.setOnClickListener(null);
    viewll_pt = null;
    viewll_gj.setOnClickListener(null);
    viewll_gj = null;
    viewtv_submit_price.setOnClickListener(null);
    viewtv_submit_price = null;
    viewiv_submit_price.setOnClickListener(null);
    viewiv_submit_price = null;
    viewrl_back.setOnClickListener(null);
    viewrl_back = null;
    viewrl_back1.setOnClickListener(null);
    viewrl_back1 = null;
    viewtvOpen.setOnClickListener(null);
    viewtvOpen = null;
    // The six tvVip views are released one by one, matching their six separate fields.
    viewtvVip1.setOnClickListener(null);
    viewtvVip1 = null;
    viewtvVip2.setOnClickListener(null);
    viewtvVip2 = null;
    viewtvVip3.setOnClickListener(null);
    viewtvVip3 = null;
    viewtvVip4.setOnClickListener(null);
    viewtvVip4 = null;
    viewtvVip5.setOnClickListener(null);
    viewtvVip5 = null;
    viewtvVip6.setOnClickListener(null);
    viewtvVip6 = null;
    viewtv_yonghu.setOnClickListener(null);
    viewtv_yonghu = null;
    viewtv_yinsi.setOnClickListener(null);
    viewtv_yinsi = null;
  }
}
