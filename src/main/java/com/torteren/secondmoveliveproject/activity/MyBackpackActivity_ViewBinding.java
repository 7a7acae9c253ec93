/*
 * Looks up three views under a source view and stores them in a MyBackpackActivity's fields when
 * constructed, then nulls them in unbind. The target is held only until unbind runs.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBackpackActivity_ViewBinding implements Unbinder {
  private MyBackpackActivity target;

  public MyBackpackActivity_ViewBinding(MyBackpackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another class,
    // so binding fails at once instead of leaving a field null.
    target.recyview_backpack = Utils.findRequiredViewAsType(source, R.id.recyview_backpack, "field 'recyview_backpack'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MyBackpackActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_backpack = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
