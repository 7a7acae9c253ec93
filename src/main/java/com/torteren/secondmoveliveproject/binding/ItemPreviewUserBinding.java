package com.torteren.secondmoveliveproject.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Avatar plus a divider held as a plain View. Both are set once, together with the
 * ConstraintLayout root.
 */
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

}
