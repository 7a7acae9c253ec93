/*
 * Connects GetCodeActivity to its layout. The constructor looks up twelve required views and
 * stores them in the activity's fields. It gives the back button and tvTime debounced listeners
 * that both call the activity's single onClick, which tells them apart by view id. unbind nulls
 * every one of those fields and removes both listeners, and it can succeed only once.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.miduo.dmap.R;

public class GetCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private GetCodeActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewRlBack;

  private View viewTvTime;

  public GetCodeActivity_ViewBinding(final GetCodeActivity target, View source) {
    this.target = target;

    View view;
    // This file imports com.miduo.dmap.R, so the unqualified ids here come from that class, while
    // the later ids are fully qualified to this package's R.
    target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    // findRequiredView fails with an error that contains the quoted field and method names if
    // rl_back is not in source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners pass the clicked view on, and onClick tells the back button from tvTime
        // by its id.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightImg = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
    target.tiltRightTv = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlShareBlack = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.getCodeTv = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.getCodeTv, "field 'getCodeTv'", MNPasswordEditText.class);
    // tvTime is bound both as a field, which the countdown timer writes to, and as a click target
    // that starts the captcha resend.
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvTime, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GetCodeActivity target = this.target;
    // target is checked and nulled before anything is cleared, so a second call throws rather than
    // touching released views.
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
    target.tvPhone = null;
    target.getCodeTv = null;
    target.tvTime = null;

    // Listeners are detached before their references are dropped, so later clicks no longer reach
    // the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
