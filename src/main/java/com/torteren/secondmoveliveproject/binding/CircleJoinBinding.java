/*
 * Binds binding_circle_join, a layout rooted at a SmartRefreshLayout. inflate builds the tree
 * against the given parent without attaching it, attaches only when asked, and passes the root to
 * bind. bind casts the root and finds rl_root, recycler_view and refresh_layout. The constructor
 * makes rootView the same object as headerRefreshLayout, then looks up three more views beneath
 * it.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CircleJoinBinding {
  @NonNull
  public final SmartRefreshLayout headerRefreshLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * llSearch, rvJoin and rvRefreshLayout come from findViewById in the constructor and are null
   * when the tree lacks their ids, so callers must check them.
   */
  public final android.widget.LinearLayout llSearch;

  public final androidx.recyclerview.widget.RecyclerView rvJoin;

  public final com.scwang.smartrefresh.layout.SmartRefreshLayout rvRefreshLayout;

  public final SmartRefreshLayout rootView;

  public CircleJoinBinding(@NonNull SmartRefreshLayout headerRefreshLayout,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.headerRefreshLayout = headerRefreshLayout;
    this.rlRoot = rlRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = headerRefreshLayout;
    this.llSearch = headerRefreshLayout.findViewById(R.id.ll_search);
    this.rvJoin = headerRefreshLayout.findViewById(R.id.rv_join);
    this.rvRefreshLayout = headerRefreshLayout.findViewById(R.id.rv_refresh_layout);
  }

  public static CircleJoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams suited to it; attaching happens
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.binding_circle_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_join.xml (ids: the fields' names in snake case). */
  public static CircleJoinBinding bind(View rootView) {
    // The root must be a SmartRefreshLayout or this cast throws ClassCastException; recycler_view
    // and refresh_layout must follow rl_root in the constructor's order.
    return new CircleJoinBinding((SmartRefreshLayout) rootView,
        rootView.findViewById(R.id.rl_root),
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.refresh_layout));
  }
}
