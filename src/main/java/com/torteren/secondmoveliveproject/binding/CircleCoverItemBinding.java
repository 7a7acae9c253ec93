package com.torteren.secondmoveliveproject.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View references for one circle cover item. rootView is the item's own ConstraintLayout.
 */
public final class CircleCoverItemBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageFilterView ivCircleCover;
    @NonNull
    public final TextView tvCircleDynamic;
    @NonNull
    public final TextView tvCircleNick;
    /**
     * The two TextView parameters sit side by side. Swapping tvCircleDynamic and tvCircleNick
     * compiles without error and shows each text in the other's place.
     */
    public CircleCoverItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageFilterView ivCircleCover,
                                   @NonNull TextView tvCircleDynamic,
                                   @NonNull TextView tvCircleNick) {
        this.rootView = rootView;
        this.ivCircleCover = ivCircleCover;
        this.tvCircleDynamic = tvCircleDynamic;
        this.tvCircleNick = tvCircleNick;
    }

}
