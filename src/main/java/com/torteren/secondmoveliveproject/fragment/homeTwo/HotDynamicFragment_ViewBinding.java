/*
 * Assigns five views of HotDynamicFragment by id when constructed, and sets every one back to null
 * in unbind. The first four lookups match FollowDynamicFragment_ViewBinding. The fifth adds an
 * ImageFilterView banner. Each lookup goes through findRequiredViewAsType, which checks the view's
 * type. unbind runs once, and a second call throws IllegalStateException.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotDynamicFragment_ViewBinding implements Unbinder {
  private HotDynamicFragment target;

  public HotDynamicFragment_ViewBinding(HotDynamicFragment target, View source) {
    this.target = target;

    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // As in FollowDynamicFragment_ViewBinding, the refresh layout id comes from com.miduo.dmap.R
    // rather than this package's R.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    // The banner must be an ImageFilterView from androidx constraintlayout, or the typed lookup
    // fails.
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageFilterView.class);
  }

  @Override
  public void unbind() {
    HotDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind is stopped by the guard above.
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
    target.rlSvgaLayout = null;
    target.iv_banner = null;
  }
}
