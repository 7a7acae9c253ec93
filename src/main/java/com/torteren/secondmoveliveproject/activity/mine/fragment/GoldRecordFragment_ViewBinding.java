/*
 * Connects GoldRecordFragment's three view fields to views in an inflated layout and disconnects
 * them later. The constructor finds each view by id in source and casts it to the field's type.
 * unbind drops its own reference first and then sets those fields to null. A second call to unbind
 * throws IllegalStateException.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldRecordFragment_ViewBinding implements Unbinder {
  private GoldRecordFragment target;

  public GoldRecordFragment_ViewBinding(GoldRecordFragment target, View source) {
    this.target = target;

    target.recyview_Account = Utils.findRequiredViewAsType(source, R.id.recyview_Account, "field 'recyview_Account'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    GoldRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_Account = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
