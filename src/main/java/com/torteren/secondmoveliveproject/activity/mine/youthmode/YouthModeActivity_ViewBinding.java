/*
 * Wires the youth mode screen's views by storing the toggle text view in the activity. Clicks on
 * that view and on the back control both go to the activity's single onClick, which tells them
 * apart by view id. Both views are kept in fields so unbind can detach their listeners and drop
 * every reference.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class YouthModeActivity_ViewBinding implements Unbinder {
  private YouthModeActivity activity;

  private View tvOpenOrCloseView;

  private View backView;

  public YouthModeActivity_ViewBinding(YouthModeActivity activity, View source) {
    this.activity = activity;
    View view;
    view = Utils.findRequiredView(source, R.id.tvOpenOrClose, "field 'tvOpenOrClose' and method 'onClick'");
    activity.tvOpenOrClose = Utils.castView(view, R.id.tvOpenOrClose, "field 'tvOpenOrClose'", TextView.class);
    tvOpenOrCloseView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not start the next
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    YouthModeActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call throws.
    if(activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      activity.tvOpenOrClose = null;
      tvOpenOrCloseView.setOnClickListener(null);
      tvOpenOrCloseView = null;
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
