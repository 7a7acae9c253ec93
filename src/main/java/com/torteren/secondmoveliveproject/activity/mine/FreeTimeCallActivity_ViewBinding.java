package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/** Binds the views and clicks that FreeTimeCallActivity declares with ButterKnife. */
public class FreeTimeCallActivity_ViewBinding implements Unbinder {
  private FreeTimeCallActivity target;


  public FreeTimeCallActivity_ViewBinding(FreeTimeCallActivity target, View source) {
    this.target = target;

    View view;
    target.recyview_blackList = Utils.findRequiredViewAsType(source, R.id.recyview_blackList, "field 'recyview_blackList'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTimeCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_blackList = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
