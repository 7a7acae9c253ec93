/*
 * Looks up the withdraw record fragment's list, refresh layout and state layout in an inflated
 * view and stores them in the fragment's fields, then clears those fields again when unbind is
 * called. Each lookup is required, so a missing or wrongly typed view makes construction fail at
 * once instead of leaving a null field.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
  private WithdrawRecordFragment fragment;

  public WithdrawRecordFragment_ViewBinding(WithdrawRecordFragment fragment, View source) {
    this.fragment = fragment;
    fragment.recyview_Account = Utils.findRequiredViewAsType(source, R.id.recyview_Account , "field 'recyview_Account'", RecyclerView.class);
    fragment.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    fragment.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordFragment fragment = this.fragment;
    // A null reference means unbind has already run, so a second call throws and each binding can
    // be released only once.
    if(fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.fragment = null;
      fragment.recyview_Account = null;
      fragment.smartrefreshlayout = null;
      fragment.stateLayout = null;
    }
  }
}
