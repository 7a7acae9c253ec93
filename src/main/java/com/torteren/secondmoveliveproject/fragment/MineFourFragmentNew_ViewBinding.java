/*
 * Binds a MineFourFragmentNew instance to its layout. The constructor resolves each required id
 * under source and assigns typed views, including the refresh layout, two RecyclerViews and the
 * circle card views, to fragment fields. It then attaches debounced click listeners that call
 * fragment methods. Clickable views here are bound only to methods, so their references live
 * solely in this binder for unbind to detach. unbind is valid once after construction; it nulls
 * the fragment fields, removes the listeners, and throws if repeated.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFourFragmentNew_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which reads null here as already unbound.
   */
  private MineFourFragmentNew target;

  /**
   * None of these eleven views is stored on the fragment, so these fields are unbind's only
   * handles for removing their listeners.
   */
  private View llVipView;
  private View ivMoreInfoView;
  private View rlGuanzhuView;
  private View rlFensiView;
  private View rlDongtaiMineView;
  private View llMyWalletView;
  private View llZhuangbanShopView;
  private View ivReleaseDynamicView;
  private View llTaskCenterView;
  private View ivSetView;
  private View llSignInView;

  /**
   * Each missing id or wrong view class throws IllegalStateException, naming the field or method
   * from the description string. Lookups run in order, so a failure leaves earlier assignments in
   * place.
   */
  public MineFourFragmentNew_ViewBinding(final MineFourFragmentNew target, View source) {
    this.target = target;

    View view;
    // The class is checked on lookup, so the layout must declare a ShapeableImageView (or a
    // subclass) with this id. A plain ImageView here throws.
    target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", ShapeableImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
    target.tv_usercodeid = Utils.findRequiredViewAsType(source, R.id.tv_usercodeid, "field 'tv_usercodeid'", TextView.class);
    target.tv_guanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tv_guanzhuNum'", TextView.class);
    target.tv_fensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tv_fensiadd'", TextView.class);
    target.tv_fensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tv_fensiNum'", TextView.class);
    target.tv_dongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tv_dongtaiadd'", TextView.class);
    target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
    target.iv_GuiZU_image = Utils.findRequiredViewAsType(source, R.id.iv_GuiZU_image, "field 'iv_GuiZU_image'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // Both lists are bound as bare RecyclerViews. Adapters and layout managers are not set here,
    // so the fragment must attach them after binding.
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.clCircle = Utils.findRequiredViewAsType(source, R.id.cl_circle, "field 'clCircle'", ConstraintLayout.class);
    // ivCircleCover must be a constraintlayout ImageFilterView, and clCircle a ConstraintLayout;
    // any other class with these ids fails the cast.
    target.ivCircleCover = Utils.findRequiredViewAsType(source, R.id.iv_circle_cover, "field 'ivCircleCover'", ImageFilterView.class);
    target.tvCircleNick = Utils.findRequiredViewAsType(source, R.id.tv_circle_nick, "field 'tvCircleNick'", TextView.class);
    // Id tv_circle_dynamic feeds field tvCirclePost. The field name does not follow the id, so
    // search by the id when editing the layout.
    target.tvCirclePost = Utils.findRequiredViewAsType(source, R.id.tv_circle_dynamic, "field 'tvCirclePost'", TextView.class);
    target.tvEnterCircle = Utils.findRequiredViewAsType(source, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
    // Only fetches the SmartRefreshLayout; no refresh callbacks are registered here.
    target.srView = Utils.findRequiredViewAsType(source, R.id.sr_view, "field 'srView'", SmartRefreshLayout.class);
    // Click targets are fetched with findRequiredView and never cast, so any View type with this
    // id works. The description names only the handler method.
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'll_vip'");
    llVipView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable runs, so a
    // rapid double tap calls ll_vip once. The same applies to every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the captured constructor parameter. Only removing the listener in unbind stops
        // these calls from reaching the fragment.
        target.ll_vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_info, "method 'iv_more_info'");
    ivMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.iv_more_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'rl_guanzhu'");
    rlGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rl_guanzhu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fensi, "method 'rl_fensi'");
    rlFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rl_fensi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "method 'rl_dongtaiMine'");
    rlDongtaiMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rl_dongtaiMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myWallet, "method 'll_myWallet'");
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_myWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuangbanShop, "method 'll_zhuangbanShop'");
    llZhuangbanShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_zhuangbanShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_release_dynamic, "method 'iv_release_dynamic'");
    ivReleaseDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.iv_release_dynamic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taskCenter, "method 'll_taskCenter'");
    llTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_taskCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'iv_set'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.iv_set();
      }
    });
    // Last binding. If ll_signIn is absent, all fields and listeners above are already attached
    // when the constructor throws.
    view = Utils.findRequiredView(source, R.id.ll_signIn, "method 'll_signIn'");
    llSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_signIn();
      }
    });
  }

  /**
   * Reads and nulls target before clearing, so calling unbind again throws instead of repeating
   * the work.
   */
  @Override
  public void unbind() {
    MineFourFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twenty-three fragment fields assigned in the constructor, in the same order.
    target.head_image_mine = null;
    target.ivCover = null;
    target.tv_nicheng = null;
    target.tv_usercodeid = null;
    target.tv_guanzhuNum = null;
    target.tv_fensiadd = null;
    target.tv_fensiNum = null;
    target.tv_dongtaiadd = null;
    target.tv_dongtai = null;
    target.tvAge = null;
    target.sex_image = null;
    target.iv_GuiZU_image = null;
    target.ivVip = null;
    target.ivType = null;
    target.tvSign = null;
    target.rvLabel = null;
    target.rvPhoto = null;
    target.clCircle = null;
    target.ivCircleCover = null;
    target.tvCircleNick = null;
    target.tvCirclePost = null;
    target.tvEnterCircle = null;
    target.srView = null;

    // Detaches each listener, dropping its captured fragment reference, then releases the view.
    // After the last pair, this binder holds no references.
    llVipView.setOnClickListener(null);
    llVipView = null;
    ivMoreInfoView.setOnClickListener(null);
    ivMoreInfoView = null;
    rlGuanzhuView.setOnClickListener(null);
    rlGuanzhuView = null;
    rlFensiView.setOnClickListener(null);
    rlFensiView = null;
    rlDongtaiMineView.setOnClickListener(null);
    rlDongtaiMineView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    llZhuangbanShopView.setOnClickListener(null);
    llZhuangbanShopView = null;
    ivReleaseDynamicView.setOnClickListener(null);
    ivReleaseDynamicView = null;
    llTaskCenterView.setOnClickListener(null);
    llTaskCenterView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    llSignInView.setOnClickListener(null);
    llSignInView = null;
  }
}
