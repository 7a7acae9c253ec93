/*
 * Connects RechargeActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's field. It also wires five clickable views to the activity's handler
 * methods through DebouncingOnClickListener, which ignores rapid repeat taps. The clickable views
 * are kept in this object's own fields so that unbind can detach their listeners. unbind clears
 * every field it set and may run only once; a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View rlBackView;

  private View tvAcceptView;

  private View llWeixinView;

  private View llZhifubaoView;

  private View tvQuedingView;

  /**
   * findRequiredViewAsType and findRequiredView throw when an id is missing from source or the
   * view has the wrong type, and the quoted field or method name goes into that error message.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.recy_money_view = Utils.findRequiredViewAsType(source, R.id.recy_money_view, "field 'recy_money_view'", RecyclerView.class);
    target.tv_zhuanshiAll = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshiAll, "field 'tv_zhuanshiAll'", TextView.class);
    target.et_money_shuru = Utils.findRequiredViewAsType(source, R.id.et_money_shuru, "field 'et_money_shuru'", TextView.class);
    target.iv_weixinzhifu = Utils.findRequiredViewAsType(source, R.id.iv_weixinzhifu, "field 'iv_weixinzhifu'", ImageView.class);
    target.iv_zhifubaozhifu = Utils.findRequiredViewAsType(source, R.id.iv_zhifubaozhifu, "field 'iv_zhifubaozhifu'", ImageView.class);
    target.tv_chongzhiBL = Utils.findRequiredViewAsType(source, R.id.tv_chongzhiBL, "field 'tv_chongzhiBL'", TextView.class);
    // The title and back-button ids are read from com.miduo.dmap.R, not this package's R; both
    // must be present in the view passed as source.
    target.tv_title = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    // Each listener forwards to the activity method of the same name. target is final so the
    // anonymous classes can use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'tv_accept'");
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_accept();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'll_weixin'");
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_weixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'll_zhifubao'");
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_zhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Setting target to null marks the binding as cleared, which is what makes a repeat call fail
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_money_view = null;
    target.tv_zhuanshiAll = null;
    target.et_money_shuru = null;
    target.iv_weixinzhifu = null;
    target.iv_zhifubaozhifu = null;
    target.tv_chongzhiBL = null;
    target.tv_title = null;
    target.tv_zhuanshi = null;
    target.cbAgreement = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
