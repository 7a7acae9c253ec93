/*
 * Wires a RoomFansTuanActivity's views and back-button click through ButterKnife's Utils helpers.
 * The constructor looks up each required id under a root view, casts it and stores it in the
 * activity's fields. unbind later nulls those fields and detaches the listener, and one instance
 * serves a single bind/unbind cycle.
 */
package com.torteren.secondmoveliveproject.bean;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomFansTuanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null here as its already-cleared
   * marker.
   */
  private RoomFansTuanActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View rlBackView;

  public RoomFansTuanActivity_ViewBinding(RoomFansTuanActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RoomFansTuanActivity_ViewBinding(final RoomFansTuanActivity target, View source) {
    this.target = target;

    target.recyview_blackList = Utils.findRequiredViewAsType(source, R.id.recyview_blackList, "field 'recyview_blackList'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // Fetched once as a plain View so the same reference feeds both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "field 'rl_back' and method 'rl_back'");
    target.rl_back = Utils.castView(view, com.miduo.dmap.R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomFansTuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call trips the check above instead
    // of repeating the work.
    this.target = null;

    target.recyview_blackList = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.tv_title = null;
    target.rl_back = null;

    // Dropping the listener releases the anonymous listener's hold on target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
