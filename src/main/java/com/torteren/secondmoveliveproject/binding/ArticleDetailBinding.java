package com.torteren.secondmoveliveproject.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds final references to one screen's views. Nothing here inflates, finds or checks them, so
 * every field is exactly what the caller passed, null included.
 */
public final class ArticleDetailBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TopBarPlain titleBar;

  public final TextInputEditText searchInput;

  public final ItemHeaderContainerBinding emptyState;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final ConstraintLayout searchLayout;

  public final TextView emptyText;

  /**
   * Three parameters share the ConstraintLayout type. Swapping rootView, contentLayout or
   * searchLayout at a call site still compiles.
   */
  public ArticleDetailBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, TopBarPlain titleBar,
      TextInputEditText searchInput, ItemHeaderContainerBinding emptyState,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ConstraintLayout searchLayout, TextView emptyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.searchInput = searchInput;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.emptyText = emptyText;
  }

}
