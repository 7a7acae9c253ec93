/*
 * Connects a DrawaLotteryActivity to its layout. The constructor finds the required views by id,
 * stores them in the activity's fields and sends clicks on the close view to activity.rl_close().
 * unbind undoes this and can run only once.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class DrawaLotteryActivity_ViewBinding implements Unbinder {
  private DrawaLotteryActivity target;

  private View rlCloseView;

  public DrawaLotteryActivity_ViewBinding(final DrawaLotteryActivity activity, View source) {
    this.target = activity;

    activity.ll_webView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'll_webView'", LinearLayout.class);
    View rlCloseView;
    // The close view is looked up once and used twice, as the rl_close field and as the click
    // target, so it is also kept in rlCloseView for unbind to detach the listener.
    activity.rl_close = Utils.castView(rlCloseView = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'rl_close'"), R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    this.rlCloseView = rlCloseView;
    rlCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        activity.rl_close();
      }
    });
  }

  @Override
  public void unbind() {
    DrawaLotteryActivity target = this.target;
    // target is nulled just below, so a second unbind ends here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_webView = null;
    target.rl_close = null;

    rlCloseView.setOnClickListener(null);
    this.rlCloseView = null;
  }
}
