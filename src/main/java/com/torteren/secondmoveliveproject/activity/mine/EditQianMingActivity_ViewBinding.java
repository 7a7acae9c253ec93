/*
 * Binds EditQianMingActivity's save button, edit box and counter by id, and routes save taps to
 * tilt_right_tv() through a debouncing listener; unbind may run once, and it clears those three
 * fields and the listener.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class EditQianMingActivity_ViewBinding implements Unbinder {
  private EditQianMingActivity target;

  /**
   * Held so unbind can remove the click listener, whose closure keeps the activity reachable.
   */
  private View viewTiltRightTv;

  public EditQianMingActivity_ViewBinding(final EditQianMingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the quoted text naming the field
    // and method.
    view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
    target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    viewTiltRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tilt_right_tv();
      }
    });
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EditQianMingActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilt_right_tv = null;
    target.edit_commit = null;
    target.tv_textNum = null;

    viewTiltRightTv.setOnClickListener(null);
    viewTiltRightTv = null;
  }
}
