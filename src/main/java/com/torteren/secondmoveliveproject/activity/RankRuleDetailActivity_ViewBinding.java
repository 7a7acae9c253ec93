/*
 * Binds RankRuleDetailActivity's title and content text views and sends taps on the back view to
 * its onClick; unbind undoes all of it. The constructor writes straight into the activity's
 * fields. The back view is kept here only so unbind can detach its listener.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class RankRuleDetailActivity_ViewBinding implements Unbinder {
  private RankRuleDetailActivity target;

  private View rlBackView;

  public RankRuleDetailActivity_ViewBinding(final RankRuleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tvContent, "field 'tvContent'", TextView.class);
    // findRequiredView throws if source has no view with this id, so a layout without the back
    // view fails when binding rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(  );
      }
    });
  }

  @Override
  public void unbind() {
    RankRuleDetailActivity target = this.target;
    // Unbinding happens once per binding: after the first call target is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
