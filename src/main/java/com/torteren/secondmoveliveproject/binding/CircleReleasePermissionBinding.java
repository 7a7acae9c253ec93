package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the views of a permission screen. It is constructed directly, with no lookup.
 */
public final class CircleReleasePermissionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  /**
   * ivBack precedes ivAction. llFirst, llSecond and llThird share a type and are positional, so
   * swapping any of them compiles silently.
   */
  public CircleReleasePermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivAction, @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llThird, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAction = ivAction;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.rlTitleBar = rlTitleBar;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

}
