/*
 * Connects a HomeNewPeopleFragment to its inflated view. The constructor finds the list, the
 * refresh layout and the state layout by id and stores them in the fragment's fields, and unbind
 * sets those fields back to null. No listeners are installed here; the fragment wires its own in
 * initData.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeNewPeopleFragment_ViewBinding implements Unbinder {
  private HomeNewPeopleFragment target;

  public HomeNewPeopleFragment_ViewBinding(HomeNewPeopleFragment target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is absent or the view is of another type, and the
    // quoted text names the field in that failure.
    target.recy_viewFans = Utils.findRequiredViewAsType(source, R.id.recy_viewFans, "field 'recy_viewFans'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HomeNewPeopleFragment target = this.target;
    // Clearing target below marks the binding spent, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_viewFans = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
