/*
 * Looks up HelpListActivity's three views by id under the given root, assigns them to its fields,
 * and sets them back to null on unbind. tv_title comes from com.miduo.dmap.R and the other two
 * from the app's R. No click listeners are attached here.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

public class HelpListActivity_ViewBinding implements Unbinder {
  private HelpListActivity target;

  public HelpListActivity_ViewBinding(HelpListActivity target, View source) {
    this.target = target;

    target.recy_helpView = Utils.findRequiredViewAsType(source, R.id.recy_helpView, "field 'recy_helpView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HelpListActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_helpView = null;
    target.tvTitle = null;
    target.stateLayout = null;
  }
}
