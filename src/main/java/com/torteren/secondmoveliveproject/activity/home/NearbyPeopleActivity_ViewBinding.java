/*
 * Finds the nearby-people screen's list, refresh layout, state layout and gift container in the
 * source view and stores them in the activity's fields. A missing id or a view of the wrong type
 * fails during construction. unbind clears these fields once, and a second call throws because
 * target is already null.
 */
package com.torteren.secondmoveliveproject.activity.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyPeopleActivity_ViewBinding implements Unbinder {
  private NearbyPeopleActivity target;

  public NearbyPeopleActivity_ViewBinding(NearbyPeopleActivity target, View source) {
    this.target = target;

    target.recyview_nearby = Utils.findRequiredViewAsType(source, R.id.recyview_nearby, "field 'recyview_nearby'", RecyclerView.class);
    // The id for smartrefreshlayout comes from a different R class than the other three ids.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NearbyPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_nearby = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.rlSvgaLayout = null;
  }
}
