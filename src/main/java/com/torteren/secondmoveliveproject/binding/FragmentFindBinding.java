/*
 * Binds binding_fragment_find, a discovery screen rooted at a RelativeLayout. It has a nested
 * scroll view, a top RecyclerView, a main RecyclerView in a refresh layout, and a back-to-top
 * label. Both inflate overloads end in bind, which casts the root and resolves five children in
 * constructor order. The constructor then makes rootView the same object as rlRoot and looks up
 * rvRecommend, rvRefreshLayout and rvUser itself.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFindBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final TextView tvBackToTop;

  /**
   * These three lookups return null when the tree lacks rv_recommend, rv_refresh_layout or
   * rv_user, so callers must check them before use.
   */
  public final androidx.recyclerview.widget.RecyclerView rvRecommend;

  public final com.scwang.smartrefresh.layout.SmartRefreshLayout rvRefreshLayout;

  public final androidx.recyclerview.widget.RecyclerView rvUser;

  public final RelativeLayout rootView;

  public FragmentFindBinding(@NonNull RelativeLayout rlRoot,
      @NonNull NestedScrollView nsView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerViewTop,
      @NonNull TextView tvBackToTop) {
    this.rlRoot = rlRoot;
    this.nsView = nsView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.recyclerViewTop = recyclerViewTop;
    this.tvBackToTop = tvBackToTop;
    this.rootView = rlRoot;
    this.rvRecommend = rlRoot.findViewById(R.id.rv_recommend);
    this.rvRefreshLayout = rlRoot.findViewById(R.id.rv_refresh_layout);
    this.rvUser = rlRoot.findViewById(R.id.rv_user);
  }

  public static FragmentFindBinding inflate(android.view.LayoutInflater inflater) {
    // Passes no parent and no attach, so at this point the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentFindBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams and attaching is separate, so a true attachToParent
    // with a null parent fails at addView.
    android.view.View root = inflater.inflate(R.layout.binding_fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_fragment_find.xml (ids: the fields' names in snake case). */
  public static FragmentFindBinding bind(android.view.View rootView) {
    // recycler_view and recycler_view_top are both RecyclerViews, so swapping them would compile
    // yet bind each field to the other list; keep this order matched to the constructor.
    return new FragmentFindBinding(
        (RelativeLayout) rootView,
        rootView.findViewById(R.id.ns_view),
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.refresh_layout),
        rootView.findViewById(R.id.recycler_view_top),
        rootView.findViewById(R.id.tv_back_to_top));
  }
}
