/*
 * Holds the views of a call-request row: an avatar, a name, a time, and agree and reject labels
 * under a LinearLayout root. There is no inflate or bind, so callers pass every view to the
 * constructor and must keep its order, since four arguments are TextViews.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ItemCallRequestBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTime;

  public ItemCallRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull TextView tvAgree, @NonNull TextView tvName,
      @NonNull TextView tvReject, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAgree = tvAgree;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvTime = tvTime;
  }
}
