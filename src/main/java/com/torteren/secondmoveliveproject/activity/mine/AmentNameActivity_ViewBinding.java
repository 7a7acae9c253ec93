/*
 * Injects the save text view and the nickname input into AmentNameActivity, and makes a tap on the
 * save text call its tilt_right_tv method through a debounced listener. The tapped view is stored
 * both on the activity and here, so unbind can null the activity fields and still detach the
 * listener. Calling unbind twice throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class AmentNameActivity_ViewBinding implements Unbinder {
  private AmentNameActivity target;

  private View tiltRightTvView;

  public AmentNameActivity_ViewBinding(AmentNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
    target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    tiltRightTvView = view;
    // Debouncing drops a tap that follows a previous one too closely, which keeps a quick double
    // tap from sending two nickname requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tilt_right_tv();
      }
    });
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
  }

  @Override
  public void unbind() {
    AmentNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilt_right_tv = null;
    target.edit_commit = null;

    tiltRightTvView.setOnClickListener(null);
    tiltRightTvView = null;
  }
}
