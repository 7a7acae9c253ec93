/*
 * Wires SetPayPassWordActivity to its layout. The constructor finds the PwdEditText and attaches
 * debounced click listeners: the back row calls rl_back and the submit button calls tv_Commit.
 * unbind nulls the field, removes both listeners and throws if it is called twice.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.PwdEditText;

public class SetPayPassWordActivity_ViewBinding implements Unbinder {
  private SetPayPassWordActivity target;

  private View viewRlBack;

  private View viewTvCommit;

  public SetPayPassWordActivity_ViewBinding(final SetPayPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.et_PwdEditText = Utils.findRequiredViewAsType(source, R.id.et_PwdEditText, "field 'et_PwdEditText'", PwdEditText.class);
    // The back row id comes from the com.miduo.dmap R class, matching the activity's @OnClick; the
    // other ids use this package's R.
    view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'rl_back'");
    viewRlBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, which also limits duplicate
    // password submissions through tv_Commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Commit, "method 'tv_Commit'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_Commit();
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_PwdEditText = null;

    // Removing each listener drops the view's reference back to the activity held by the anonymous
    // listener.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
