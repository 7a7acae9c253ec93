/*
 * Looks up the list, refresh layout and state layout by id in the given root view, casts each to
 * its type, and assigns them to the activity's fields; unbind later sets those fields back to
 * null.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineRoomCollectActivity_ViewBinding implements Unbinder {
  private MineRoomCollectActivity target;

  @UiThread
  public MineRoomCollectActivity_ViewBinding(MineRoomCollectActivity target, View source) {
    this.target = target;

    target.recyview_collect = Utils.findRequiredViewAsType(source, R.id.recyview_collect, "field 'recyview_collect'", RecyclerView.class);
    // The refresh layout's id comes from com.miduo.dmap.R, matching the id used by the activity's
    // annotation.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRoomCollectActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_collect = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
