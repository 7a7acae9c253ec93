/*
 * Groups the views of a list screen under one object: a back icon, an empty placeholder, a list
 * and its pull-to-refresh container. It has no inflate or bind, so the caller finds each view and
 * passes it to the constructor in parameter order.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srView;

  public ActivityListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout srView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlEmpty = rlEmpty;
    this.recyclerView = recyclerView;
    this.srView = srView;
  }
}
