/*
 * Connects SearchRoomFragment's three @BindView fields to views in an inflated layout, and clears
 * them again on unbind.
 */
package com.torteren.secondmoveliveproject.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchRoomFragment_ViewBinding implements Unbinder {
  private SearchRoomFragment target;

  public SearchRoomFragment_ViewBinding(SearchRoomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id in source and throws, naming the field, if the view
    // is absent or of another type.
    target.recy_SearchView = Utils.findRequiredViewAsType(source, R.id.recy_SearchView, "field 'recy_SearchView'", RecyclerView.class);
    target.smartrefreshlayout_atten = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout_atten'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    SearchRoomFragment target = this.target;
    // A second unbind throws, because target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its callbacks check them before
    // use.
    target.recy_SearchView = null;
    target.smartrefreshlayout_atten = null;
    target.stateLayout = null;
  }
}
