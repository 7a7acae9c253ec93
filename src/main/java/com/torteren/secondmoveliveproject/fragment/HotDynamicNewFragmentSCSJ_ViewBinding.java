/*
 * Attaches eight views from a root view onto HotDynamicNewFragmentSCSJ's fields, and unbind() sets
 * them back to null. No click listeners are installed, so only the fragment's fields need
 * clearing.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class HotDynamicNewFragmentSCSJ_ViewBinding implements Unbinder {
  private HotDynamicNewFragmentSCSJ target;

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or if the view has
   * another class; fields assigned before the failure stay set.
   */
  public HotDynamicNewFragmentSCSJ_ViewBinding(HotDynamicNewFragmentSCSJ target, View source) {
    this.target = target;

    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // The refresh layout's id comes from com.miduo.dmap.R rather than the app's R, so the inflated
    // layout must contain a view with that resource id.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.tvBackToTop = Utils.findRequiredViewAsType(source, R.id.tv_back_to_top, "field 'tvBackToTop'", TextView.class);
    target.iv_release_dynamic = Utils.findRequiredViewAsType(source, R.id.iv_release_dynamic, "field 'iv_release_dynamic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws IllegalStateException before any field is
    // touched.
    HotDynamicNewFragmentSCSJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
    target.rlSvgaLayout = null;
    target.xBanner = null;
    target.nsView = null;
    target.tvBackToTop = null;
    target.iv_release_dynamic = null;
  }
}
