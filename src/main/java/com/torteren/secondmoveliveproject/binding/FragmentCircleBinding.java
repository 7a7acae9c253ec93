/*
 * Binds binding_fragment_circle, the circle fragment's layout: an app bar, a row of four tabs each
 * built from a container, an icon and a label, a tip label and a NoScrollViewPager. inflate
 * inflates against the parent, attaches only when asked and a parent exists, and passes the root
 * to bind. bind resolves eighteen children by id in constructor order. The constructor makes
 * rootView the same object as rlRoot and looks up fifteen more views from rlRoot, and callers must
 * treat each of those as possibly null.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

public final class FragmentCircleBinding {
  /**
   * The layout's root, also exposed as rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * bind passes the tab icons as iv_tab1 to iv_tab4 in order, and the same goes for the ll_tab and
   * tv_tab groups; reordering within a group swaps tabs without any compile error.
   */
  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab4;

  /**
   * Only two RelativeLayout tab wrappers, rl_tab1 and rl_tab2, are bound, against four of each
   * other tab view.
   */
  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Every field from ivCreate to vpCircle is found by id in the constructor and is null when the
   * inflated tree has no such id, so reading one without a check risks NullPointerException.
   */
  public final android.widget.ImageView ivCreate;

  public final android.widget.ImageView ivFind;

  public final android.widget.ImageView ivJoin;

  public final android.widget.ImageView ivNew;

  public final android.widget.LinearLayout llCreate;

  public final android.widget.LinearLayout llFind;

  public final android.widget.LinearLayout llJoin;

  public final android.widget.LinearLayout llNew;

  public final android.widget.LinearLayout llSearch;

  public final android.widget.LinearLayout llSearchBlack;

  public final android.widget.TextView tvCreate;

  public final android.widget.TextView tvFind;

  public final android.widget.TextView tvJoin;

  public final android.widget.TextView tvNew;

  /**
   * Declared as NoScrollViewPager, so the view with id vp_circle must be of that class or the
   * implicit cast throws ClassCastException.
   */
  public final com.torteren.secondmoveliveproject.view.NoScrollViewPager vpCircle;

  public final RelativeLayout rootView;

  public FragmentCircleBinding(@NonNull RelativeLayout rlRoot, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull ImageView ivTab3,
      @NonNull ImageView ivTab4, @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2,
      @NonNull LinearLayout llTab3, @NonNull LinearLayout llTab4, @NonNull RelativeLayout rlTab1,
      @NonNull RelativeLayout rlTab2, @NonNull LinearLayout llTab, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4,
      @NonNull TextView tvTip, @NonNull NoScrollViewPager viewPager) {
    this.rlRoot = rlRoot;
    this.appBarLayout = appBarLayout;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.llTab = llTab;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTip = tvTip;
    this.viewPager = viewPager;
    // rootView and rlRoot refer to the same view.
    this.rootView = rlRoot;
    this.ivCreate = rlRoot.findViewById(R.id.iv_create);
    this.ivFind = rlRoot.findViewById(R.id.iv_find);
    this.ivJoin = rlRoot.findViewById(R.id.iv_join);
    this.ivNew = rlRoot.findViewById(R.id.iv_new);
    this.llCreate = rlRoot.findViewById(R.id.ll_create);
    this.llFind = rlRoot.findViewById(R.id.ll_find);
    this.llJoin = rlRoot.findViewById(R.id.ll_join);
    this.llNew = rlRoot.findViewById(R.id.ll_new);
    this.llSearch = rlRoot.findViewById(R.id.ll_search);
    this.llSearchBlack = rlRoot.findViewById(R.id.ll_search_black);
    this.tvCreate = rlRoot.findViewById(R.id.tv_create);
    this.tvFind = rlRoot.findViewById(R.id.tv_find);
    this.tvJoin = rlRoot.findViewById(R.id.tv_join);
    this.tvNew = rlRoot.findViewById(R.id.tv_new);
    this.vpCircle = rlRoot.findViewById(R.id.vp_circle);
  }

  public static FragmentCircleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_fragment_circle, parent, false);
    // The null check lets a caller pass attachToParent true with no parent: the view then comes
    // back unattached instead of failing. Inflating against parent with attach false still gives
    // the root LayoutParams suited to that parent.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_fragment_circle.xml (ids: the fields' names in snake case). */
  public static FragmentCircleBinding bind(View rootView) {
    // The root must be a RelativeLayout; the eighteen lookups must stay in the constructor's
    // order, because many neighbours share a type and a swap would still compile.
    return new FragmentCircleBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.app_bar_layout),
        rootView.findViewById(R.id.iv_tab1),
        rootView.findViewById(R.id.iv_tab2),
        rootView.findViewById(R.id.iv_tab3),
        rootView.findViewById(R.id.iv_tab4),
        rootView.findViewById(R.id.ll_tab1),
        rootView.findViewById(R.id.ll_tab2),
        rootView.findViewById(R.id.ll_tab3),
        rootView.findViewById(R.id.ll_tab4),
        rootView.findViewById(R.id.rl_tab1),
        rootView.findViewById(R.id.rl_tab2),
        rootView.findViewById(R.id.ll_tab),
        rootView.findViewById(R.id.tv_tab1),
        rootView.findViewById(R.id.tv_tab2),
        rootView.findViewById(R.id.tv_tab3),
        rootView.findViewById(R.id.tv_tab4),
        rootView.findViewById(R.id.tv_tip),
        rootView.findViewById(R.id.view_pager));
  }
}
