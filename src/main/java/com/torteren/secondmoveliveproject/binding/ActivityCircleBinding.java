/*
 * Holds ready references to the views of the circle activity's layout, so callers reach them
 * without repeated lookups. inflate builds the tree from binding_activity_circle with no parent
 * and hands it to bind. bind looks up five children by id and passes them, with the root, to the
 * constructor. The constructor then looks up llRoot and llSearch from the root itself.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

public final class ActivityCircleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTabLeft;

  @NonNull
  public final LinearLayout llTabRight;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * llRoot and llSearch carry no non-null mark because findViewById returns null when the tree has
   * no view with that id, so check them before use.
   */
  public final android.widget.LinearLayout llRoot;

  public final android.widget.LinearLayout llSearch;

  public ActivityCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTabLeft, @NonNull LinearLayout llTabRight,
      @NonNull XTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTabLeft = llTabLeft;
    this.llTabRight = llTabRight;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.llRoot = rootView.findViewById(R.id.ll_root);
    this.llSearch = rootView.findViewById(R.id.ll_search);
  }

  public static ActivityCircleBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the root element take no effect until the view is placed in one.
    return bind(inflater.inflate(R.layout.binding_activity_circle, null, false));
  }

  /** Binds the views of binding_activity_circle.xml (ids: the fields' names in snake case). */
  public static ActivityCircleBinding bind(View rootView) {
    // The cast needs the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ActivityCircleBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_tab_left),
        rootView.findViewById(R.id.ll_tab_right),
        rootView.findViewById(R.id.tab_layout),
        rootView.findViewById(R.id.view_pager));
  }
}
