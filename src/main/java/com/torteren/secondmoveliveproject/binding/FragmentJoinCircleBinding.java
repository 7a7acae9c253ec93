package com.torteren.secondmoveliveproject.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentJoinCircleBinding {
  @NonNull
  public final SmartRefreshLayout headerRefreshLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * headerRefreshLayout and refreshLayout share a type, so exchanging the first and last arguments
   * compiles. CircleJoinBinding has the same field types and order.
   */
  public FragmentJoinCircleBinding(@NonNull SmartRefreshLayout headerRefreshLayout,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.headerRefreshLayout = headerRefreshLayout;
    this.rlRoot = rlRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
