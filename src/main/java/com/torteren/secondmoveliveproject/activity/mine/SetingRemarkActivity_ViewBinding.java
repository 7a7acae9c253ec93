/*
 * Injects the title bar's right text view and the edit box into SetingRemarkActivity, and unbind
 * clears them, throwing if it runs twice. No listeners are attached here because the activity sets
 * its own on tilt_right_tv.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class SetingRemarkActivity_ViewBinding implements Unbinder {
  private SetingRemarkActivity target;

  public SetingRemarkActivity_ViewBinding(SetingRemarkActivity target, View source) {
    this.target = target;

    target.tilt_right_tv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
  }

  @Override
  public void unbind() {
    SetingRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilt_right_tv = null;
    target.edit_commit = null;
  }
}
