/*
 * Attaches debounced click listeners to the open screen's back control and toggle button, and both
 * pass the clicked view to the activity's onClick so it can branch on the id. Neither view is
 * stored in the activity. The binding keeps both itself so unbind can remove the listeners, and a
 * repeated unbind throws.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class YouthModeOpenActivity_ViewBinding implements Unbinder {
  private YouthModeOpenActivity activity;

  private View backView;

  private View tvOpenOrCloseView;

  public YouthModeOpenActivity_ViewBinding(YouthModeOpenActivity activity, View source) {
    this.activity = activity;
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // This id needs the full package name because the imported R is the com.miduo.dmap one.
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvOpenOrClose, "method 'onClick'");
    tvOpenOrCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    YouthModeOpenActivity activity = this.activity;
    if(activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      backView.setOnClickListener(null);
      backView = null;
      tvOpenOrCloseView.setOnClickListener(null);
      tvOpenOrCloseView = null;
    }
  }
}
