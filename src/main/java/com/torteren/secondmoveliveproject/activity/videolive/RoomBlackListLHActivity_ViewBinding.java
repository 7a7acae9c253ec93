/*
 * Binds RoomBlackListLHActivity's list, refresh layout and state layout from a root view, and
 * clears them again. Each lookup uses findRequiredViewAsType, which fails with the quoted field
 * name if the id is missing or the view has another type.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomBlackListLHActivity_ViewBinding implements Unbinder {
  private RoomBlackListLHActivity target;

  public RoomBlackListLHActivity_ViewBinding(RoomBlackListLHActivity target, View source) {
    this.target = target;

    target.recyview_blackList = Utils.findRequiredViewAsType(source, R.id.recyview_blackList, "field 'recyview_blackList'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    RoomBlackListLHActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_blackList = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
