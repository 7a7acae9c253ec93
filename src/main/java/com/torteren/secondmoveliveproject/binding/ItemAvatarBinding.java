/*
 * Holds a list item's avatar image and divider under a ConstraintLayout root; with no inflate or
 * bind, the caller finds both views and passes them to the constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemAvatarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final View viewDivider;

  public ItemAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.viewDivider = viewDivider;
  }
}
