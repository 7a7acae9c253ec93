package com.torteren.secondmoveliveproject.binding;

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
   * recyclerView and recyclerViewTop are both RecyclerViews, passed third and fifth. Exchanging
   * them compiles and binds the two lists the wrong way round.
   */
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
  }
}
