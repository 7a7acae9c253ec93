/*
 * Wires a MineFourFragmentCS instance to the views of its inflated layout. The constructor looks
 * up each required id under source and stores the typed views in the fragment's fields. It also
 * installs debounced click listeners that forward taps to no-argument methods on the fragment.
 * This binder keeps its own references to every clickable view so unbind can later detach their
 * listeners. The constructor runs once after the layout exists, and unbind may be called only once
 * after that; a second call throws.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;

public class MineFourFragmentCS_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it, and unbind treats null
   * here as the mark that bindings were already cleared.
   */
  private MineFourFragmentCS target;

  /**
   * Each View field below holds a clickable view only so unbind can remove its listener. The first
   * five are also stored in fragment fields, but unbind nulls those before detaching, so the
   * binder needs its own copy.
   */
  private View llAiChatSettingView;
  private View llAutoMatchView;
  private View llPrivateSettingView;
  private View llChargeSettingsView;
  private View llShowMobileView;
  private View llVipView;
  private View llEditDataView;
  private View rlGuanzhuView;
  private View rlFensiView;
  private View rlDongtaiMineView;
  private View rlRoomShoucangView;
  private View llMybeibaoView;
  private View llMeiyanView;
  private View llGuizuView;
  private View llMyWalletView;
  private View llZhuangbanShopView;
  private View llAutonyShimingView;
  private View llTaskCenterView;
  private View llVideoShimingView;
  private View llYaoqingView;
  private View llYaoqingNewView;
  private View llMyTeamView;
  private View llSettingView;
  private View llXieyiView;
  private View llSignInView;

  /**
   * Any id missing from source makes Utils throw IllegalStateException, with the quoted
   * description in the message, such as "field 'tv_nicheng'". Lookups run top to bottom, so a
   * failure leaves the earlier fragment fields assigned and the later ones untouched. The target
   * parameter is final so the anonymous listeners can capture it.
   */
  public MineFourFragmentCS_ViewBinding(final MineFourFragmentCS target, View source) {
    this.target = target;

    // Scratch reference, reused for every view that gets a click listener.
    View view;
    // findRequiredViewAsType both finds and casts, so the layout must declare a SimpleDraweeView
    // (or a subclass) under this id. A view of another class throws instead of yielding null.
    target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", SimpleDraweeView.class);
    target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
    target.tv_usercodeid = Utils.findRequiredViewAsType(source, R.id.tv_usercodeid, "field 'tv_usercodeid'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_guanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tv_guanzhuNum'", TextView.class);
    target.tv_fensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tv_fensiadd'", TextView.class);
    target.tv_fensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tv_fensiNum'", TextView.class);
    target.tv_dongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tv_dongtaiadd'", TextView.class);
    target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
    target.tv_shimingrenrz = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenrz, "field 'tv_shimingrenrz'", TextView.class);
    target.tv_videoRz = Utils.findRequiredViewAsType(source, R.id.tv_videoRz, "field 'tv_videoRz'", TextView.class);
    target.tv_guizudengji = Utils.findRequiredViewAsType(source, R.id.tv_guizudengji, "field 'tv_guizudengji'", TextView.class);
    target.tv_RoomSCNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomSCNum, "field 'tv_RoomSCNum'", TextView.class);
    target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
    target.iv_GuiZU_image = Utils.findRequiredViewAsType(source, R.id.iv_GuiZU_image, "field 'iv_GuiZU_image'", ImageView.class);
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    // Views bound to both a field and a method take two steps. findRequiredView fails if the id is
    // absent, and castView then fails if the view is not a LinearLayout. The description names
    // both the field and the handler, so either error points at this binding.
    view = Utils.findRequiredView(source, R.id.llAiChatSetting, "field 'llAiChatSetting' and method 'toSetAiChat'");
    target.llAiChatSetting = Utils.castView(view, R.id.llAiChatSetting, "field 'llAiChatSetting'", LinearLayout.class);
    // Kept here as well as in target.llAiChatSetting, because unbind nulls the fragment field
    // first and still needs this view to clear its listener.
    llAiChatSettingView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable, which is posted
    // to the main thread, has run. A fast double tap therefore calls toSetAiChat once, and the
    // same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the captured constructor parameter, not this.target. The fragment stays
        // reachable from this listener until unbind removes it from the view.
        target.toSetAiChat();
      }
    });
    // The resource id, field and handler all have different spellings here (ll_auto_match,
    // ll_auto_match, llAutoMatch). Each must match its own counterpart in the layout or the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_auto_match, "field 'll_auto_match' and method 'llAutoMatch'");
    target.ll_auto_match = Utils.castView(view, R.id.ll_auto_match, "field 'll_auto_match'", LinearLayout.class);
    llAutoMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.llAutoMatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivateSetting, "field 'llPrivateSetting' and method 'llPrivateSetting'");
    target.llPrivateSetting = Utils.castView(view, R.id.llPrivateSetting, "field 'llPrivateSetting'", LinearLayout.class);
    llPrivateSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.llPrivateSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.llChargeSettings, "field 'llChargeSettings' and method 'llChargeSettings'");
    target.llChargeSettings = Utils.castView(view, R.id.llChargeSettings, "field 'llChargeSettings'", LinearLayout.class);
    llChargeSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.llChargeSettings();
      }
    });
    // Resource id ll_show_mobile is stored in field llShowMobile and dispatched to method
    // ll_show_mobile. Renaming any one of the three needs the matching change here.
    view = Utils.findRequiredView(source, R.id.ll_show_mobile, "field 'llShowMobile' and method 'll_show_mobile'");
    target.llShowMobile = Utils.castView(view, R.id.ll_show_mobile, "field 'llShowMobile'", LinearLayout.class);
    llShowMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_show_mobile();
      }
    });
    // These three views are plain field bindings with no click handler. Their place among the
    // clickable rows only affects which lookup fails first when ids are missing.
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
    target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
    // From here on, each view only triggers a method. It is never cast or stored on the fragment,
    // so any View subclass with this id satisfies the lookup, and the description names only the
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'll_vip'");
    // This binder field is the sole reference to the view outside the layout, and it exists only
    // for unbind.
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editData, "method 'll_editData'");
    llEditDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_editData();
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
    view = Utils.findRequiredView(source, R.id.rl_RoomShoucang, "method 'rl_RoomShoucang'");
    rlRoomShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rl_RoomShoucang();
      }
    });
    // The pattern is identical for each remaining row: find, remember for unbind, then attach a
    // listener that calls the same-named fragment method.
    view = Utils.findRequiredView(source, R.id.ll_mybeibao, "method 'll_mybeibao'");
    llMybeibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_mybeibao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meiyan, "method 'll_meiyan'");
    llMeiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_meiyan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guizu, "method 'll_guizu'");
    llGuizuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_guizu();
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
    view = Utils.findRequiredView(source, R.id.ll_autony_shiming, "method 'll_autony_shiming'");
    llAutonyShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_autony_shiming();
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
    view = Utils.findRequiredView(source, R.id.ll_video_shiming, "method 'll_video_shiming'");
    llVideoShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_video_shiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'll_yaoqing'");
    llYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_yaoqing();
      }
    });
    // ll_yaoqing_new and ll_yaoqing above are separate ids with separate handlers. The layout must
    // contain both, or binding throws here.
    view = Utils.findRequiredView(source, R.id.ll_yaoqing_new, "method 'll_yaoqing_new'");
    llYaoqingNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_yaoqing_new();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myTeam, "method 'll_myTeam'");
    llMyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_myTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'll_setting'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'll_xieyi'");
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_xieyi();
      }
    });
    // Last lookup in the constructor. If ll_signIn is missing, every field and listener above is
    // already set when the exception leaves the constructor.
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
   * Copies target to a local and nulls the field before clearing anything. A second call therefore
   * throws IllegalStateException instead of running the clearing twice.
   */
  @Override
  public void unbind() {
    MineFourFragmentCS target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fragment fields the constructor assigned. Method-only views were never
    // placed on the fragment, so they are not touched here.
    target.head_image_mine = null;
    target.tv_nicheng = null;
    target.tv_usercodeid = null;
    target.tv_guanzhu = null;
    target.tv_guanzhuNum = null;
    target.tv_fensiadd = null;
    target.tv_fensiNum = null;
    target.tv_dongtaiadd = null;
    target.tv_dongtai = null;
    target.tv_shimingrenrz = null;
    target.tv_videoRz = null;
    target.tv_guizudengji = null;
    target.tv_RoomSCNum = null;
    target.sex_image = null;
    target.iv_GuiZU_image = null;
    target.iv_headFram = null;
    target.llAiChatSetting = null;
    target.ll_auto_match = null;
    target.llPrivateSetting = null;
    target.llChargeSettings = null;
    target.llShowMobile = null;
    target.ivVip = null;
    target.ivDisturb = null;
    target.llDisturb = null;

    // Removing each listener drops that listener's captured reference to the fragment, and nulling
    // the binder field then releases the view.
    llAiChatSettingView.setOnClickListener(null);
    llAiChatSettingView = null;
    llAutoMatchView.setOnClickListener(null);
    llAutoMatchView = null;
    llPrivateSettingView.setOnClickListener(null);
    llPrivateSettingView = null;
    llChargeSettingsView.setOnClickListener(null);
    llChargeSettingsView = null;
    llShowMobileView.setOnClickListener(null);
    llShowMobileView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llEditDataView.setOnClickListener(null);
    llEditDataView = null;
    rlGuanzhuView.setOnClickListener(null);
    rlGuanzhuView = null;
    rlFensiView.setOnClickListener(null);
    rlFensiView = null;
    rlDongtaiMineView.setOnClickListener(null);
    rlDongtaiMineView = null;
    rlRoomShoucangView.setOnClickListener(null);
    rlRoomShoucangView = null;
    llMybeibaoView.setOnClickListener(null);
    llMybeibaoView = null;
    llMeiyanView.setOnClickListener(null);
    llMeiyanView = null;
    llGuizuView.setOnClickListener(null);
    llGuizuView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    llZhuangbanShopView.setOnClickListener(null);
    llZhuangbanShopView = null;
    llAutonyShimingView.setOnClickListener(null);
    llAutonyShimingView = null;
    llTaskCenterView.setOnClickListener(null);
    llTaskCenterView = null;
    llVideoShimingView.setOnClickListener(null);
    llVideoShimingView = null;
    llYaoqingView.setOnClickListener(null);
    llYaoqingView = null;
    llYaoqingNewView.setOnClickListener(null);
    llYaoqingNewView = null;
    llMyTeamView.setOnClickListener(null);
    llMyTeamView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
    // Final removal; after it, this binder holds no view or fragment reference.
    llSignInView.setOnClickListener(null);
    llSignInView = null;
  }
}
