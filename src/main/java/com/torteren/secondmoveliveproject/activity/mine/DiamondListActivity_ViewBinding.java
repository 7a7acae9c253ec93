/*
 * Binds DiamondListActivity's three view fields from the inflated layout, and unbind clears them
 * again.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiamondListActivity_ViewBinding implements Unbinder {
  private DiamondListActivity target;

  public DiamondListActivity_ViewBinding(DiamondListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class, and the field name is used in the error message.
    target.recyview_blackList = Utils.findRequiredViewAsType(source, R.id.recyview_blackList, "field 'recyview_blackList'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    DiamondListActivity target = this.target;
    // A second unbind call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_blackList = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
