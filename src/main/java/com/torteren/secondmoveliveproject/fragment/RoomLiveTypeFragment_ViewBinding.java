/*
 * Connects RoomLiveTypeFragment to its layout: the constructor finds the refresh layout, the room
 * grid and the state layout under the given root and assigns them to the fragment's fields,
 * throwing if any is missing or of another class, and unbind clears them, throwing if the binding
 * was already cleared.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomLiveTypeFragment_ViewBinding implements Unbinder {
  private RoomLiveTypeFragment target;

  public RoomLiveTypeFragment_ViewBinding(RoomLiveTypeFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recy_videolive = Utils.findRequiredViewAsType(source, R.id.recy_videolive, "field 'recy_videolive'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    RoomLiveTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recy_videolive = null;
    target.stateLayout = null;
  }
}
