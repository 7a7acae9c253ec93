/*
 * Holds a tabbed page's back button, tab row, title and NoScrollViewPager in final fields. There
 * is no inflate or bind method, so the caller finds each view and passes it to the constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

public final class ViewPagerBinding {
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final LinearLayout llTabs;

  public final TextView tvTitleText;

  public final NoScrollViewPager viewPager;

  /**
   * Stores the given references unchanged.
   */
  public ViewPagerBinding(LinearLayout rootView, ImageView ivBack,
      LinearLayout llTabs, TextView tvTitleText,
      NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTabs = llTabs;
    this.tvTitleText = tvTitleText;
    this.viewPager = viewPager;
  }

}
