package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentPersonalDynamicBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final IncludeNullBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View viewDivider;

  /**
   * Holds two empty-state parts: emptyState, a nested IncludeNullBinding, and the LinearLayout
   * llEmpty. tvTitle and tvSubtitle are adjacent TextViews, so their order is unchecked;
   * viewDivider takes any View.
   */
  public FragmentPersonalDynamicBinding(@NonNull RelativeLayout rlRoot,
      @NonNull IncludeNullBinding emptyState, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull View viewDivider) {
    this.rlRoot = rlRoot;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.llEmpty = llEmpty;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.viewDivider = viewDivider;
  }
}
