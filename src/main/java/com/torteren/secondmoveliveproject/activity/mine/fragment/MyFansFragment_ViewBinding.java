/*
 * Fills MyFansFragment's three view fields by looking up each id in the given root view and
 * casting it to the field's type, and sets them back to null on unbind.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFansFragment_ViewBinding implements Unbinder {
  private MyFansFragment target;

  public MyFansFragment_ViewBinding(MyFansFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the quoted
    // field in its message.
    target.recy_fansView = Utils.findRequiredViewAsType(source, R.id.recy_fansView, "field 'recy_fansView'", RecyclerView.class);
    target.smartrefreshlayout_fans = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_fans, "field 'smartrefreshlayout_fans'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MyFansFragment target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_fansView = null;
    target.smartrefreshlayout_fans = null;
    target.stateLayout = null;
  }
}
