/*
 * Binds two RecyclerView fields of TaskCenterActivity and a back-click handler from the activity's
 * root view, keeping the clickable view so unbind can detach its listener. unbind clears the
 * fields and the listener, and it can run only once.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/** Binds the views and clicks that TaskCenterActivity declares with ButterKnife. */
public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * The rl_back_white view is not stored on the activity, so this field is unbind's only way to
   * reach the view and remove its listener.
   */
  private View viewRlBackWhite;

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.recy_renwuView = Utils.findRequiredViewAsType(source, R.id.recy_renwuView, "field 'recy_renwuView'", RecyclerView.class);
    target.recy_renwuday = Utils.findRequiredViewAsType(source, R.id.recy_renwuday, "field 'recy_renwuday'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
    viewRlBackWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back_white();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_renwuView = null;
    target.recy_renwuday = null;

    viewRlBackWhite.setOnClickListener(null);
    viewRlBackWhite = null;
  }
}
