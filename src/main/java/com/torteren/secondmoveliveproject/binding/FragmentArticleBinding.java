/*
 * Collects the views of an article list fragment: two nested scroll views, an included empty-state
 * binding, a refresh icon, and a RecyclerView inside a refresh layout. There is no inflate or
 * bind, so the caller builds the IncludeNullBinding and finds every view before calling the
 * constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentArticleBinding {
  @NonNull
  public final NestedScrollView scrollViewTop;

  @NonNull
  public final IncludeNullBinding emptyState;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollViewBottom;

  /**
   * rootView is the same object as scrollViewTop, and includeNull the same object as emptyState;
   * each pair gives two names to one reference.
   */
  public final NestedScrollView rootView;

  public final IncludeNullBinding includeNull;

  public FragmentArticleBinding(@NonNull NestedScrollView scrollViewTop,
      @NonNull IncludeNullBinding emptyState, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollViewBottom) {
    this.scrollViewTop = scrollViewTop;
    this.emptyState = emptyState;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollViewBottom = scrollViewBottom;
    this.rootView = scrollViewTop;
    this.includeNull = emptyState;
  }
}
