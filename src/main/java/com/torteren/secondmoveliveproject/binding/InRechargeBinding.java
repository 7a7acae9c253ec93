/*
 * Stores a RelativeLayout root, two RecyclerViews and a title passed to the constructor, with no
 * lookups; the root stays private, so callers reach only the three public views.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class InRechargeBinding {
  @NonNull
  private final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvTitle;

  public InRechargeBinding(@NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvTypeList,
      @NonNull RecyclerView rvType, @NonNull TextView tvTitle) {
    this.rlRoot = rlRoot;
    this.rvTypeList = rvTypeList;
    this.rvType = rvType;
    this.tvTitle = tvTitle;
  }

}
