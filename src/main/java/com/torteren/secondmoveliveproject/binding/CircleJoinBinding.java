package com.torteren.secondmoveliveproject.binding;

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
   * headerRefreshLayout and refreshLayout are both SmartRefreshLayouts, passed first and last, so
   * a swap compiles. FragmentJoinCircleBinding has the same shape but is a distinct type.
   */
  public CircleJoinBinding(@NonNull SmartRefreshLayout headerRefreshLayout,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.headerRefreshLayout = headerRefreshLayout;
    this.rlRoot = rlRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
