/*
 * Connects PerfecttheinformationActivity's annotated fields and click methods to its layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it to the
 * activity. It gives six views a DebouncingOnClickListener that calls the matching activity
 * method, and keeps those views. unbind later nulls the activity's fields, clears those listeners,
 * and may run only once per binding.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;

public class PerfecttheinformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private PerfecttheinformationActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove it.
   */
  private View imageHeardView;
  private View manBtnView;
  private View girlBtnView;
  private View birthdayView;
  private View smView;
  private View quedingView;

  /**
   * findRequiredView throws if an id is missing from source. The quoted text names the field or
   * method in that error.
   */
  public PerfecttheinformationActivity_ViewBinding(final PerfecttheinformationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_heard, "field 'image_heard' and method 'image_heard'");
    target.image_heard = Utils.castView(view, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    imageHeardView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to the activity
    // method of the same name.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_heard();
      }
    });
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'et_Name'", EditText.class);
    target.iv_manBtn = Utils.findRequiredViewAsType(source, R.id.iv_manBtn, "field 'iv_manBtn'", ImageView.class);
    target.iv_girlBtn = Utils.findRequiredViewAsType(source, R.id.iv_girlBtn, "field 'iv_girlBtn'", ImageView.class);
    target.tv_manText = Utils.findRequiredViewAsType(source, R.id.tv_manText, "field 'tv_manText'", TextView.class);
    target.tv_girlText = Utils.findRequiredViewAsType(source, R.id.tv_girlText, "field 'tv_girlText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_man_btn, "field 'll_man_btn' and method 'll_man_btn'");
    target.ll_man_btn = Utils.castView(view, R.id.ll_man_btn, "field 'll_man_btn'", LinearLayout.class);
    manBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_man_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl_btn, "field 'll_girl_btn' and method 'll_girl_btn'");
    target.ll_girl_btn = Utils.castView(view, R.id.ll_girl_btn, "field 'll_girl_btn'", LinearLayout.class);
    girlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_girl_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'tv_birthday'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_birthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sm, "field 'tvSM' and method 'tvSM'");
    target.tvSM = Utils.castView(view, R.id.tv_sm, "field 'tvSM'", TextView.class);
    smView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSM();
      }
    });
    target.et_yaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'et_yaoqingma'", EditText.class);
    target.tv_yaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tv_yaoqingma'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rlPassword, "field 'rlPassword'", RelativeLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.tv_head_tip = Utils.findRequiredViewAsType(source, R.id.tv_head_tip, "field 'tv_head_tip'", TextView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.rl_invite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rl_invite'", RelativeLayout.class);
    // tv_queding has a click method but no field, so only the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    PerfecttheinformationActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_heard = null;
    target.et_Name = null;
    target.iv_manBtn = null;
    target.iv_girlBtn = null;
    target.tv_manText = null;
    target.tv_girlText = null;
    target.ll_man_btn = null;
    target.ll_girl_btn = null;
    target.tv_birthday = null;
    target.tvSM = null;
    target.et_yaoqingma = null;
    target.tv_yaoqingma = null;
    target.etPassword = null;
    target.rlPassword = null;
    target.rl_head = null;
    target.tv_head_tip = null;
    target.tv_head = null;
    target.rl_name = null;
    target.rl_invite = null;

    // Removing the listeners means the views no longer hold a reference to the activity through
    // the callbacks.
    imageHeardView.setOnClickListener(null);
    imageHeardView = null;
    manBtnView.setOnClickListener(null);
    manBtnView = null;
    girlBtnView.setOnClickListener(null);
    girlBtnView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    smView.setOnClickListener(null);
    smView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
  }
}
