/*
 * Binds seven views from a root view onto HotDynamicNewFragment's fields and clears them in
 * unbind(). The set matches HotDynamicNewFragmentSCSJ's binding except for iv_release_dynamic,
 * which is not looked up here, so this layout need not contain it.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HotDynamicNewFragment_ViewBinding implements Unbinder {
  private HotDynamicNewFragment target;

  /**
   * Lookups run in field order. The first missing or mistyped view throws IllegalStateException,
   * and the fields assigned before it stay set.
   */
  public HotDynamicNewFragment_ViewBinding(HotDynamicNewFragment target, View source) {
    this.target = target;

    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // Same cross-package resource id as in the SCSJ binding: the SmartRefreshLayout is found by
    // com.miduo.dmap.R.id.smartrefreshlayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.tvBackToTop = Utils.findRequiredViewAsType(source, R.id.tv_back_to_top, "field 'tvBackToTop'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first marks the binding as spent, so calling unbind() again throws.
    HotDynamicNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
    target.rlSvgaLayout = null;
    target.xBanner = null;
    target.nsView = null;
    target.tvBackToTop = null;
  }
}
