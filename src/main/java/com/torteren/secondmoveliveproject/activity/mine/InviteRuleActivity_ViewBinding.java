/*
 * Binds InviteRuleActivity's title and rule text views and routes clicks on the back area to its
 * no-argument onClick. unbind clears both fields and detaches the listener, so neither side keeps
 * the other alive.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class InviteRuleActivity_ViewBinding implements Unbinder {
  private InviteRuleActivity target;

  /**
   * Kept so that unbind can remove the click listener installed below.
   */
  private View rlBackView;

  public InviteRuleActivity_ViewBinding(final InviteRuleActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    View view;
    rlBackView = view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap on back
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteRuleActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRule = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
