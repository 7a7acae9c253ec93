/*
 * Connects RegisterActivity to its inflated layout. The constructor looks up each required view in
 * source and assigns it to the matching activity field. On each clickable view it sets a
 * DebouncingOnClickListener that forwards to the activity's handler method. Views that carry a
 * listener are also kept in fields here so that unbind can remove the listener. unbind may run
 * once; it clears the activity's view fields and every listener, dropping the links between the
 * views and the activity.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private RegisterActivity targetActivity;

  /**
   * This and the View fields below are kept only so unbind can detach their listeners.
   */
  private View goLoginView;

  private View getCodeView;

  private View imageCodeView;

  private View userAgreementView;

  private View privacyView;

  private View backView;

  private View registerView;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    targetActivity = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method from
    // the description text. castView then checks the type, e.g. tv_goLogin must be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_goLogin, "field 'tv_goLogin' and method 'tv_goLogin'");
    target.tv_goLogin = Utils.castView(view, R.id.tv_goLogin, "field 'tv_goLogin'", TextView.class);
    goLoginView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'tv_get_code'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_get_code();
      }
    });
    // Plain input fields get no listener and so need no View field here.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'et_Code'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_imageCode, "field 'iv_imageCode' and method 'iv_imageCode'");
    target.iv_imageCode = Utils.castView(view, R.id.iv_imageCode, "field 'iv_imageCode'", ImageView.class);
    imageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_imageCode();
      }
    });
    target.chckBox = Utils.findRequiredViewAsType(source, R.id.chckBox, "field 'chckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tvYonghu' and method 'tv_yonghu'");
    target.tvYonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_yonghu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'tv_yinsi'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_yinsi();
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
    // rl_back is looked up in com.miduo.dmap.R rather than this package's R. Only its method is
    // bound, so the activity has no field for it.
    view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'rl_back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'tv_register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_register();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = targetActivity;
    // A second unbind fails here instead of passing silently, because the first call cleared
    // targetActivity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    targetActivity = null;

    // Nulling these fields stops the activity from holding on to its views after unbinding.
    target.tv_goLogin = null;
    target.tv_get_code = null;
    target.et_phone = null;
    target.et_Code = null;
    target.ed_password = null;
    target.iv_imageCode = null;
    target.chckBox = null;
    target.tvYonghu = null;
    target.tvYinsi = null;
    target.etInviteCode = null;

    // Each listener refers to target, so it is removed before its view field is dropped.
    goLoginView.setOnClickListener(null);
    goLoginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    imageCodeView.setOnClickListener(null);
    imageCodeView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
