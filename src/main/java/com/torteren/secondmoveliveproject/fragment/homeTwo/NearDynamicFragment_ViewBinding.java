/*
 * Fills the fragment's four bound view fields by looking up their ids in the inflated root view,
 * and sets them back to null on unbind.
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

public class NearDynamicFragment_ViewBinding implements Unbinder {
  private NearDynamicFragment target;

  /**
   * Each lookup must find a view of the given type. If a view is missing or has another type,
   * Butter Knife throws and names the field in its message.
   */
  public NearDynamicFragment_ViewBinding(NearDynamicFragment target, View source) {
    this.target = target;

    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NearDynamicFragment target = this.target;
    // Unbinding works once; a second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
    target.rlSvgaLayout = null;
  }
}
