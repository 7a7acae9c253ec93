/*
 * Binds a DynamicNotificationActivity's title text, list, refresh layout and state layout fields
 * to views found in the given root view. It also routes clicks on the back control to the
 * activity's onClick. unbind undoes all of this and may run only once.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicNotificationActivity_ViewBinding implements Unbinder {
  private DynamicNotificationActivity target;

  private View backView;

  public DynamicNotificationActivity_ViewBinding(DynamicNotificationActivity target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyHotView = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.recy_hotView, "field 'recyHotView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    View view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    this.backView = view;
    // Butterknife's debouncing listener filters rapid repeat clicks, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
  }

  @Override
  public void unbind() {
    DynamicNotificationActivity target = this.target;
    // A null target means unbind already ran, so a second call falls through to the exception
    // below.
    if (target != null) {
      this.target = null;
      target.tvTitle = null;
      target.recyHotView = null;
      target.smartrefreshlayout = null;
      target.stateLayout = null;
      // The listener is removed before the reference is dropped, so the view no longer holds the
      // activity through its inner class.
      this.backView.setOnClickListener(null);
      this.backView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
