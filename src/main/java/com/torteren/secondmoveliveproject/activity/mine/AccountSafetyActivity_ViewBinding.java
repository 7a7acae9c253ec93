/*
 * Wires the views of AccountSafetyActivity's layout into its fields and click methods, and undoes
 * that wiring on unbind. The constructor looks up each view in the given source view and assigns
 * the typed ones to the activity's fields. For the five clickable rows it attaches a debouncing
 * click listener and keeps the view in a private field. unbind uses those kept views to remove the
 * listeners, and it nulls the activity's fields so the activity no longer holds the views.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there marks the binding as cleared.
   */
  private AccountSafetyActivity target;

  /**
   * This field and the four after it exist only so unbind can remove the listener attached to each
   * row.
   */
  private View llAmendPassView;

  private View llSetPayPassView;

  private View llYouthModeView;

  private View llLogoutView;

  private View llWithdrawalSettingsView;

  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout change that drops any of these ids fails here, at bind time.
    target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // From here on ids come from com.torteren.secondmoveliveproject.R, while the first three come
    // from the imported com.miduo.dmap.R, so both resource classes must agree on these ids.
    target.tiltRightImg = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
    target.tiltRightTv = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlShareBlack = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.ll_AmendPass, "field 'llAmendPass' and method 'll_AmendPass'");
    target.llAmendPass = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.ll_AmendPass, "field 'llAmendPass'", LinearLayout.class);
    llAmendPassView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // one being handled, so a quick double tap opens the password screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_AmendPass();
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.ll_SetPayPass, "field 'llSetPayPass' and method 'll_SetPayPass'");
    target.llSetPayPass = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.ll_SetPayPass, "field 'llSetPayPass'", LinearLayout.class);
    llSetPayPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SetPayPass();
      }
    });
    // This row is both a bound field and one of the three ids routed to onClick, which receives
    // the tapped view and switches on its id.
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.llYouthMode, "field 'llYouthMode' and method 'onClick'");
    target.llYouthMode = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.llYouthMode, "field 'llYouthMode'", LinearLayout.class);
    llYouthModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout and withdrawal rows have no field in the activity; only their listeners are
    // attached, and each view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.llLogout, "method 'onClick'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.llWithdrawalSettings, "method 'onClick'");
    llWithdrawalSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafetyActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tiltRightImg = null;
    target.tiltRightTv = null;
    target.linearAdd = null;
    target.rlRight = null;
    target.rlShareBlack = null;
    target.rlMoreOnclick = null;
    target.llAmendPass = null;
    target.llSetPayPass = null;
    target.llYouthMode = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into the
    // activity after unbind.
    llAmendPassView.setOnClickListener(null);
    llAmendPassView = null;
    llSetPayPassView.setOnClickListener(null);
    llSetPayPassView = null;
    llYouthModeView.setOnClickListener(null);
    llYouthModeView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llWithdrawalSettingsView.setOnClickListener(null);
    llWithdrawalSettingsView = null;
  }
}
