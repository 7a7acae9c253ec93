package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Same fields as TopBarOnline, but with a public constructor and no bind. Callers must find every
 * view themselves.
 */
public final class TopBarPlain {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five of the seven parameters share two types, so a swapped argument compiles silently.
   */
  public TopBarPlain(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivRightIcon, @NonNull TextView tvOnline, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.tvOnline = tvOnline;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

}
