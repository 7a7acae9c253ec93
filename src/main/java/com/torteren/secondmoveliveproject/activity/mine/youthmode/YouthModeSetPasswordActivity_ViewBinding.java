/*
 * Puts the password box into the set-password activity and sends taps on the back control to its
 * onClick, which only finishes the screen. unbind clears the field, removes the back listener and
 * drops the view, and it throws if called a second time.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.R;

public class YouthModeSetPasswordActivity_ViewBinding implements Unbinder {
  private YouthModeSetPasswordActivity activity;

  private View backView;

  public YouthModeSetPasswordActivity_ViewBinding(YouthModeSetPasswordActivity activity,
      View source) {
    this.activity = activity;
    activity.getCodeTv = Utils.findRequiredViewAsType(source, R.id.getCodeTv, "field 'getCodeTv'", MNPasswordEditText.class);
    View view;
    view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'onClick'");
    backView = view;
    // Debouncing keeps quick repeated taps from calling onClick more than once in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        activity.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    YouthModeSetPasswordActivity activity = this.activity;
    if(activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      activity.getCodeTv = null;
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
