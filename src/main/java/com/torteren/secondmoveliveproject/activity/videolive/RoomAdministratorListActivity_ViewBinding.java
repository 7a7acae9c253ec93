/*
 * Binds RoomAdministratorListActivity's views and clicks. The constructor looks up each required
 * view by id, assigns six widget fields on the activity, and wires rl_right and rl_back to the
 * activity's methods of the same names. unbind reverses all of this: it clears the fields and
 * removes both click listeners.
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

public class RoomAdministratorListActivity_ViewBinding implements Unbinder {

  private RoomAdministratorListActivity activity;

  private View rlRightView;

  private View rlBackView;

  /**
   * findRequiredViewAsType and findRequiredView throw when a view is missing or of the wrong type,
   * so a layout lacking any of these ids fails at bind time.
   */
  public RoomAdministratorListActivity_ViewBinding(RoomAdministratorListActivity activity,
      View view) {
    this.activity = activity;
    activity.recyview_message = Utils.findRequiredViewAsType(view, R.id.recyview_message, "field 'recyview_message'", RecyclerView.class);
    activity.smartrefreshlayout = Utils.findRequiredViewAsType(view, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    activity.stateLayout = Utils.findRequiredViewAsType(view, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    activity.tv_title = Utils.findRequiredViewAsType(view, com.miduo.dmap.R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.edit_sousuo = Utils.findRequiredViewAsType(view, R.id.edit_sousuo, "field 'edit_sousuo'", EditText.class);
    activity.tv_rightBtn = Utils.findRequiredViewAsType(view, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    rlRightView = Utils.findRequiredView(view, R.id.rl_right, "method 'rl_right'");
    // The debouncing listener drops clicks arriving too soon after a previous one, so a double tap
    // opens the picker only once.
    rlRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.rl_right();
      }
    });
    rlBackView = Utils.findRequiredView(view, com.miduo.dmap.R.id.rl_back, "method 'rl_back'");
    rlBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    // The activity reference is nulled on the first call, so a second unbind throws instead of
    // running twice.
    RoomAdministratorListActivity  activity = this.activity;
    if(activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.recyview_message = null;
    activity.smartrefreshlayout = null;
    activity.stateLayout = null;
    activity.tv_title = null;
    activity.edit_sousuo = null;
    activity.tv_rightBtn = null;

    // Removing the listeners leaves the views holding no reference to the activity through them.
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
