/*
 * Finds the fragment's three annotated views by id in the inflated layout and assigns them to its
 * fields, failing if any is missing or of the wrong type; unbind sets them back to null.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoRoomLiveFragment_ViewBinding implements Unbinder {
  private VideoRoomLiveFragment target;

  public VideoRoomLiveFragment_ViewBinding(VideoRoomLiveFragment target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a missing view is reported by name.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recy_videolive_view = Utils.findRequiredViewAsType(source, R.id.recy_videolive_view, "field 'recy_videolive_view'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    VideoRoomLiveFragment target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recy_videolive_view = null;
    target.stateLayout = null;
  }
}
