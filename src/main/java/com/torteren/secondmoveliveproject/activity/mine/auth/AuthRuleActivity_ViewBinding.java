/*
 * Injects AuthRuleActivity's two TextViews and routes taps on the back row to its onClick, then
 * undoes all of that in unbind.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class AuthRuleActivity_ViewBinding implements Unbinder {
  private AuthRuleActivity target;

  private View backView;

  public AuthRuleActivity_ViewBinding(final AuthRuleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another view type, and the
    // field name goes into the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    View view;
    backView = view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthRuleActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRule = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
