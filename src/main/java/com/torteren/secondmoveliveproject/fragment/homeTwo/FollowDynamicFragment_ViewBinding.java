/*
 * Assigns four views of FollowDynamicFragment by id when constructed, and sets them back to null
 * in unbind. Each lookup uses findRequiredViewAsType, which checks that the found view has the
 * expected type. unbind may run only once, because target is nulled and a later call throws
 * IllegalStateException.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowDynamicFragment_ViewBinding implements Unbinder {
  private FollowDynamicFragment target;

  public FollowDynamicFragment_ViewBinding(FollowDynamicFragment target, View source) {
    this.target = target;

    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // This id is taken from com.miduo.dmap.R, not this package's R. The inflated layout must
    // therefore contain a SmartRefreshLayout with that id.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FollowDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the guard instead of clearing the
    // fields again.
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
    target.rlSvgaLayout = null;
  }
}
