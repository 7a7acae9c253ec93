/*
 * Ties AccountDetailactivity's tab strip and pager to the views with ids tab_layout and view_pager
 * inside the given source, and releases them later. The constructor must run after the layout is
 * inflated, because a missing id or a view of another type makes the lookup throw. unbind() may
 * run only once, and a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torteren.secondmoveliveproject.R;

/** Binds the views and clicks that AccountDetailactivity declares with ButterKnife. */
public class AccountDetailactivity_ViewBinding implements Unbinder {
  private AccountDetailactivity target;


  public AccountDetailactivity_ViewBinding(AccountDetailactivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailactivity target = this.target;
    // target is read and nulled before the fields are cleared, so a repeated call fails here
    // without touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
