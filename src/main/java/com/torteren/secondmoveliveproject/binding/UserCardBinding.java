package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class UserCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * tvInfo comes before tvName here. Both are TextView, so a swap compiles and only shows up as
   * wrong text.
   */
  public UserCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivMore, @NonNull RecyclerView rvList, @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.rvList = rvList;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

}
