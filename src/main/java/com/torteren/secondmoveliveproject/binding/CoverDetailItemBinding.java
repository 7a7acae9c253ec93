package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Same constructor shape as CoverDescItemBinding: root, then ivIcon, ivThumb, tvDesc. Both can be
 * built from an identical argument list, but the two types are not interchangeable.
 */
public final class CoverDetailItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageFilterView ivThumb;

    public CoverDetailItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView ivIcon,
                                   @NonNull ImageFilterView ivThumb,
                                   @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.ivThumb = ivThumb;
        this.ivIcon = ivIcon;
    }
}
