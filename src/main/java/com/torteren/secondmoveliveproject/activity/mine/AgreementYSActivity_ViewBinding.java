/*
 * Injects the agreement text view and the header title view into AgreementYSActivity, taking the
 * title id from the com.miduo.dmap resource class. No click listeners are attached, so unbind only
 * nulls the two fields, and a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class AgreementYSActivity_ViewBinding implements Unbinder {
  private AgreementYSActivity target;

  public AgreementYSActivity_ViewBinding(AgreementYSActivity target, View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementYSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
    target.tv_title = null;
  }
}
