/*
 * Wires an InviteFriendsNewActivity to its layout: the constructor looks up the pager and the tab
 * layout in the given root view and stores them in the activity's fields. unbind clears those
 * fields so the activity no longer holds the views.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;

public class InviteFriendsNewActivity_ViewBinding implements Unbinder {
  private InviteFriendsNewActivity target;

  public InviteFriendsNewActivity_ViewBinding(InviteFriendsNewActivity target, View source) {
    this.target = target;

    target.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", ViewPager.class);
    target.tab_layout_data = Utils.findRequiredViewAsType(source, R.id.tab_layout_data, "field 'tab_layout_data'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    InviteFriendsNewActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_data = null;
    target.tab_layout_data = null;
  }
}
