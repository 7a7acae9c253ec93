/*
 * Connects RulesActivity to its layout. The constructor looks up both text views and gives the
 * back row a debounced click listener that calls target.onClick, and unbind undoes all of it.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class RulesActivity_ViewBinding implements Unbinder {
  private RulesActivity target;

  private View viewRlBack;

  public RulesActivity_ViewBinding(final RulesActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    // The back row is kept only as a plain View because the activity has no field for it;
    // viewRlBack lets unbind remove the listener later.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with IllegalStateException.
    this.target = null;

    target.tv_title = null;
    target.tvRule = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
