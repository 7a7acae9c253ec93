/*
 * Keeps an avatar image and a divider view from a ConstraintLayout root the caller has already
 * inflated; bind finds both by id and passes them to the constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemPreviewUserBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageFilterView ivAvatar;
    @NonNull
    public final View vDivider;
    public ItemPreviewUserBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageFilterView ivAvatar, @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.vDivider = vDivider;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static ItemPreviewUserBinding bind(View rootView) {
    // A root of another class makes this cast throw ClassCastException; a missing child id yields
    // a null field.
    return new ItemPreviewUserBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.v_divider));
  }
}
