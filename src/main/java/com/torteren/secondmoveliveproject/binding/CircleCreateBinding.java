package com.torteren.secondmoveliveproject.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CircleCreateBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * refreshLayoutTop and refreshLayout are both SmartRefreshLayouts, so swapping the first and
   * last arguments compiles unnoticed.
   */
  public CircleCreateBinding(@NonNull SmartRefreshLayout refreshLayoutTop,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.refreshLayoutTop = refreshLayoutTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
