/*
 * Binds LiveRuleActivity's title and rule text views and sends back-area clicks to its
 * onClick(View). unbind nulls both fields and detaches the listener, and it may run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class LiveRuleActivity_ViewBinding implements Unbinder {
  private LiveRuleActivity target;

  /**
   * Held separately so that unbind can still reach the view to clear its listener.
   */
  private View rlBackView;

  public LiveRuleActivity_ViewBinding(final LiveRuleActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    View view;
    rlBackView = view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along so the activity's switch can tell which id fired.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRuleActivity target = this.target;
    // A repeated unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvRule = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
