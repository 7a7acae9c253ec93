/*
 * Binds MyTeamActivity's four view fields from source by id and type, and unbind clears them
 * again; it attaches no click listeners.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    target.recyview_team = Utils.findRequiredViewAsType(source, R.id.recyview_team, "field 'recyview_team'", RecyclerView.class);
    // The refresh layout's id comes from another module's R class rather than the app's own, so
    // that id must exist in this layout.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // unbind may run only once; a null target marks the fields as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_team = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.ivBanner = null;
  }
}
