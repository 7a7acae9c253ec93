package com.torteren.secondmoveliveproject.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps a single avatar view and its ConstraintLayout root, both supplied by the caller.
 */
public final class CircleOnlineUserItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  public CircleOnlineUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

}
