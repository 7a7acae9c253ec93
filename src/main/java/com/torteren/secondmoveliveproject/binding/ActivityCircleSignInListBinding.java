/*
 * Holds typed references to the views of the binding_activity_circle_sign_in_list layout so
 * callers can reach them without repeated lookups. inflate builds the view tree and passes its
 * root to bind. bind looks up nine child views by id and hands them, with the root, to the
 * constructor, which then looks up five more views itself. Every field is final and set once.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCircleSignInListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTabBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ImageView ivMenuA;

  @NonNull
  public final ImageView ivMenuB;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ViewPager vpPages;

  /**
   * Set by the constructor's own lookup rather than by a parameter, so it holds null when the
   * layout has no view with id rv_circle_sign_in. The same holds for vpSignIn, pointerLeft,
   * pointerRight and rootLayout.
   */
  public final androidx.recyclerview.widget.RecyclerView rvCircleSignIn;

  public final androidx.viewpager.widget.ViewPager vpSignIn;

  public final android.widget.ImageView pointerLeft;

  public final android.widget.ImageView pointerRight;

  public final android.widget.LinearLayout rootLayout;

  public ActivityCircleSignInListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTabBar, @NonNull RelativeLayout rlContainer,
      @NonNull ImageView ivMenuA, @NonNull ImageView ivMenuB,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvItems,
      @NonNull ViewPager vpPages) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.llTabBar = llTabBar;
    this.rlContainer = rlContainer;
    this.ivMenuA = ivMenuA;
    this.ivMenuB = ivMenuB;
    this.refreshLayout = refreshLayout;
    this.rvItems = rvItems;
    this.vpPages = vpPages;
    // These lookups search the whole subtree under rootView, so they behave the same whether the
    // constructor is reached through bind or called directly. A view of another type under one of
    // these ids throws ClassCastException here.
    this.pointerLeft = rootView.findViewById(R.id.pointer_left);
    this.pointerRight = rootView.findViewById(R.id.pointer_right);
    this.rootLayout = rootView.findViewById(R.id.root_layout);
    this.rvCircleSignIn = rootView.findViewById(R.id.rv_circle_sign_in);
    this.vpSignIn = rootView.findViewById(R.id.vp_sign_in);
  }

  public static ActivityCircleSignInListBinding inflate(LayoutInflater inflater) {
    // Inflating with a null root and attachToParent false leaves the root detached, so the caller
    // must add rootView to a parent or set it as content.
    return bind(inflater.inflate(R.layout.binding_activity_circle_sign_in_list, null, false));
  }

  /** Binds the views of binding_activity_circle_sign_in_list.xml (ids: the fields' names in snake case). */
  public static ActivityCircleSignInListBinding bind(View rootView) {
    // The cast requires the layout root to be a LinearLayout. Arguments must follow the
    // constructor's parameter order: ivMenuA and ivMenuB share a type, so swapping their ids would
    // compile yet wire each field to the other view.
    return new ActivityCircleSignInListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.app_bar_layout),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_tab_bar),
        rootView.findViewById(R.id.rl_container),
        rootView.findViewById(R.id.iv_menu_a),
        rootView.findViewById(R.id.iv_menu_b),
        rootView.findViewById(R.id.refresh_layout),
        rootView.findViewById(R.id.rv_items),
        rootView.findViewById(R.id.vp_pages));
  }
}
