/*
 * Connects a RoomAdminAllListActivity to its layout. The constructor fills the activity's view
 * fields by id and wires the search and back views to rl_right() and rl_back(). It keeps those two
 * views so unbind can later detach their listeners. unbind clears every field the constructor set
 * and can run only once.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomAdminAllListActivity_ViewBinding implements Unbinder {
  private RoomAdminAllListActivity target;

  private View rlRightView;

  private View rlBackView;

  public RoomAdminAllListActivity_ViewBinding(final RoomAdminAllListActivity activity,
      View source) {
    this.target = activity;

    activity.recyview_message = Utils.findRequiredViewAsType(source, R.id.recyview_message, "field 'recyview_message'", RecyclerView.class);
    activity.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    activity.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.edit_sousuo = Utils.findRequiredViewAsType(source, R.id.edit_sousuo, "field 'edit_sousuo'", EditText.class);
    View rl_right;
    // The activity has no field for this view, so only this binding holds it, and it is kept here
    // so the listener can be cleared.
    this.rlRightView = rl_right = Utils.findRequiredView(source, R.id.rl_right, "method 'rl_right'");
    // DebouncingOnClickListener drops a repeat click that comes before the earlier one is cleared,
    // so a fast double tap starts one search, not two.
    rl_right.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        activity.rl_right();
      }
    });
    View rl_back;
    this.rlBackView = rl_back = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'rl_back'");
    rl_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        activity.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomAdminAllListActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_message = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.tv_title = null;
    target.edit_sousuo = null;

    rlRightView.setOnClickListener(null);
    this.rlRightView = null;
    rlBackView.setOnClickListener(null);
    this.rlBackView = null;
  }
}
