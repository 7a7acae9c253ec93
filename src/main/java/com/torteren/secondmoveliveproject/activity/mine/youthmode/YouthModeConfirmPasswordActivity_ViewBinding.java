/*
 * Binds the confirm screen's password box and error text into the activity and sends taps on the
 * back control to its no-argument onClick. unbind nulls both fields and detaches the back
 * listener. It may run only once, because a second call throws IllegalStateException.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.R;

public class YouthModeConfirmPasswordActivity_ViewBinding implements Unbinder {
  private YouthModeConfirmPasswordActivity activity;

  private View backView;

  public YouthModeConfirmPasswordActivity_ViewBinding(YouthModeConfirmPasswordActivity activity,
      View source) {
    this.activity = activity;
    activity.getCodeTv = Utils.findRequiredViewAsType(source, R.id.getCodeTv, "field 'getCodeTv'", MNPasswordEditText.class);
    activity.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    View view;
    // The back control is looked up only for its click handler, so it is kept in backView rather
    // than in an activity field, which lets unbind remove the listener later.
    view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        activity.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    YouthModeConfirmPasswordActivity activity = this.activity;
    if(activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      activity.getCodeTv = null;
      activity.tvError = null;
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
