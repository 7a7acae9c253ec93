package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDynamicBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final IncludeNullBinding emptyState;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Three empty-state parts sit side by side: the nested emptyState binding, llEmpty and tvEmpty.
   * The refresh field is spelled smartrefreshlayout, all lower case, and callers must use that
   * exact name.
   */
  public FragmentDynamicBinding(@NonNull RelativeLayout rlRoot,
      @NonNull IncludeNullBinding emptyState, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout smartrefreshlayout, @NonNull TextView tvEmpty) {
    this.rlRoot = rlRoot;
    this.emptyState = emptyState;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.llEmpty = llEmpty;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvEmpty = tvEmpty;
  }
}
