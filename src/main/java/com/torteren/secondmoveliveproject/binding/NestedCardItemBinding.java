/*
 * Holds a ConstraintLayout content area and a cover image, with its root kept private; it offers
 * only a constructor, which stores the views it is given, and UserDetailItemBinding holds one in
 * its cardInfo field.
 */
package com.torteren.secondmoveliveproject.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class NestedCardItemBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageFilterView ivCover;
    public NestedCardItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull ImageFilterView ivCover) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivCover = ivCover;
    }

}
