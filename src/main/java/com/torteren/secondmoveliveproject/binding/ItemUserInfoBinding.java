package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemUserInfoBinding {
  /**
   * Private with no accessor in this class, so holders of this binding reach the child views but
   * not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconLeft;

  @NonNull
  public final ImageView ivIconRight;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvStatus;

  /**
   * Four TextViews in a row; only their order keeps label, subtitle, value and status apart.
   */
  public ItemUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIconLeft,
      @NonNull ImageView ivIconRight, @NonNull TextView tvLabel, @NonNull TextView tvSubtitle,
      @NonNull TextView tvValue, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivIconLeft = ivIconLeft;
    this.ivIconRight = ivIconRight;
    this.tvLabel = tvLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
    this.tvStatus = tvStatus;
  }
}
