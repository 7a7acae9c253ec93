package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ItemHeaderContainerBinding {
  /**
   * Private with no accessor in this class; only the child views and the nested bindings are
   * reachable.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemUserInfoBinding userInfo;

  @NonNull
  public final OnlineUserItemBinding extraInfo;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * userInfo and extraInfo are nested bindings whose views are reached through them. tvName,
   * tvTime and tvStatus are consecutive TextViews, so their order is unchecked.
   */
  public ItemHeaderContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemUserInfoBinding userInfo, @NonNull OnlineUserItemBinding extraInfo,
      @NonNull ImageFilterView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.userInfo = userInfo;
    this.extraInfo = extraInfo;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
  }
}
