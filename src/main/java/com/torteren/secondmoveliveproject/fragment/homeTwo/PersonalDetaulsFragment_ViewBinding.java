/*
 * Binds PersonalDetaulsFragment's list, refresh layout and state layout fields to views under the
 * given root, and later clears them in unbind(). unbind() may run only once, since it nulls the
 * stored target and throws on a second call.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalDetaulsFragment_ViewBinding implements Unbinder {
  private PersonalDetaulsFragment target;

  public PersonalDetaulsFragment_ViewBinding(PersonalDetaulsFragment target, View view) {
    this.target = target;

    target.recy_hotView = Utils.findRequiredViewAsType(view, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // The refresh layout's id comes from the com.miduo.dmap R class, matching the fragment's
    // @BindView, while the other two ids come from this package's R.
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, com.miduo.dmap.R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(view, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDetaulsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
  }
}
