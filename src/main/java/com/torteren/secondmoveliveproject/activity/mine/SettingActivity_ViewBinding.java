/*
 * Connects SettingActivity to its layout. The constructor looks up the views the activity keeps as
 * fields and gives each clickable row a debounced listener that forwards to an activity method.
 * Six rows share onClick(View), so that method must tell them apart by id; the rest call their own
 * no-argument methods. Every lookup is required, so a layout missing any of these ids fails during
 * binding. unbind clears all fields and listeners, and throws if called twice.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each viewXxx field holds one clickable view only so unbind can remove its listener; there are
   * fourteen, one per listener set below.
   */
  private View viewLlBlack;

  private View viewLlChargeSettings;

  private View viewLlPush;

  private View viewLlClean;

  private View viewLlSwitch;

  private View viewLlFujingongneng;

  private View viewLlAccountSafety;

  private View viewLlAccount;

  private View viewLlHelpFeedback;

  private View viewTvExitLogin;

  private View viewLlPrivateSetting;

  private View viewLlAboutUs;

  private View viewLlAppVersionUpdata;

  private View viewLlWithdrawalSettings;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.iv_switch_view = Utils.findRequiredViewAsType(source, R.id.iv_switch_view, "field 'iv_switch_view'", ImageView.class);
    // The view id is iv_FJswitch but the field is iv_FJswitchl; the message string names the
    // field, so a missing view is reported as field 'iv_FJswitchl'.
    target.iv_FJswitchl = Utils.findRequiredViewAsType(source, R.id.iv_FJswitch, "field 'iv_FJswitchl'", ImageView.class);
    target.tv_huancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tv_huancun'", TextView.class);
    // For a row that is both a field and a click target, the view is found once and cast to
    // LinearLayout for the field, and the same instance gets the listener; a wrong widget type
    // fails in castView with the field name in the message.
    view = Utils.findRequiredView(source, R.id.ll_black, "field 'll_black' and method 'onClick'");
    target.ll_black = Utils.castView(view, R.id.ll_black, "field 'll_black'", LinearLayout.class);
    viewLlBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChargeSettings, "field 'llChargeSettings' and method 'onClick'");
    target.llChargeSettings = Utils.castView(view, R.id.llChargeSettings, "field 'llChargeSettings'", LinearLayout.class);
    viewLlChargeSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // llService is found under id ll_service but gets no listener here.
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    // ll_push is bound to the no-argument llPush method, not to the shared onClick.
    view = Utils.findRequiredView(source, R.id.ll_push, "field 'llPush' and method 'llPush'");
    target.llPush = Utils.castView(view, R.id.ll_push, "field 'llPush'", LinearLayout.class);
    viewLlPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPush();
      }
    });
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
    // The rows from here to tv_exitLogin are click targets only; the activity has no fields for
    // them, so only the raw view is stored.
    view = Utils.findRequiredView(source, R.id.ll_clean, "method 'll_clean'");
    viewLlClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_clean();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'll_switch'");
    viewLlSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_switch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fujingongneng, "method 'll_fujingongneng'");
    viewLlFujingongneng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fujingongneng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accountSafety, "method 'll_accountSafety'");
    viewLlAccountSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_accountSafety();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'll_account'");
    viewLlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_account();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_feedback, "method 'll_help_feedback'");
    viewLlHelpFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_help_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exitLogin, "method 'tv_exitLogin'");
    viewTvExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_exitLogin();
      }
    });
    // These last four rows also go to the shared onClick but, unlike ll_black and
    // llChargeSettings, have no field in the activity.
    view = Utils.findRequiredView(source, R.id.llPrivateSetting, "method 'onClick'");
    viewLlPrivateSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appVersionUpdata, "method 'onClick'");
    viewLlAppVersionUpdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWithdrawalSettings, "method 'onClick'");
    viewLlWithdrawalSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; afterwards each stored view loses its listener and its reference is
    // dropped.
    target.iv_switch_view = null;
    target.iv_FJswitchl = null;
    target.tv_huancun = null;
    target.ll_black = null;
    target.llChargeSettings = null;
    target.tv_version = null;
    target.llService = null;
    target.llPush = null;
    target.ivPush = null;

    // Clearing the listener removes the view's path back to target through the anonymous class, so
    // the activity can be freed even if a view outlives it.
    viewLlBlack.setOnClickListener(null);
    viewLlBlack = null;
    viewLlChargeSettings.setOnClickListener(null);
    viewLlChargeSettings = null;
    viewLlPush.setOnClickListener(null);
    viewLlPush = null;
    viewLlClean.setOnClickListener(null);
    viewLlClean = null;
    viewLlSwitch.setOnClickListener(null);
    viewLlSwitch = null;
    viewLlFujingongneng.setOnClickListener(null);
    viewLlFujingongneng = null;
    viewLlAccountSafety.setOnClickListener(null);
    viewLlAccountSafety = null;
    viewLlAccount.setOnClickListener(null);
    viewLlAccount = null;
    viewLlHelpFeedback.setOnClickListener(null);
    viewLlHelpFeedback = null;
    viewTvExitLogin.setOnClickListener(null);
    viewTvExitLogin = null;
    viewLlPrivateSetting.setOnClickListener(null);
    viewLlPrivateSetting = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewLlAppVersionUpdata.setOnClickListener(null);
    viewLlAppVersionUpdata = null;
    viewLlWithdrawalSettings.setOnClickListener(null);
    viewLlWithdrawalSettings = null;
  }
}
