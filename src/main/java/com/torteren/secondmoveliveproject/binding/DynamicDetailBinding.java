/*
 * Holds the views of a post detail screen: a nested TopBarOnline binding for the included header,
 * like and comment rows, and action texts. All nine references arrive through the constructor,
 * which stores them without lookups or checks. The caller decides where each one comes from.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DynamicDetailBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopBarOnline includeHeader;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLimit;

  /**
   * tvLike through tvLimit are five TextView parameters in a row, so a swapped pair compiles
   * without error.
   */
  public DynamicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarOnline includeHeader, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llComment, @NonNull TextView tvLike, @NonNull TextView tvComment,
      @NonNull TextView tvShare, @NonNull TextView tvDelete, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.llLike = llLike;
    this.llComment = llComment;
    this.tvLike = tvLike;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.tvDelete = tvDelete;
    this.tvLimit = tvLimit;
  }

}
