package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class MediaTileBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final ShapeableImageView sivPhoto;
    public final ImageView ivCover;
    public final RelativeLayout rlOverlay;

    /**
     * ivIcon and ivCover are both ImageViews. sivPhoto is one too by subclass, so it fits either
     * slot, and order alone keeps the three apart.
     */
    public MediaTileBinding(ConstraintLayout rootView,
            ImageView ivIcon,
            ShapeableImageView sivPhoto,
            ImageView ivCover,
            RelativeLayout rlOverlay) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.sivPhoto = sivPhoto;
        this.ivCover = ivCover;
        this.rlOverlay = rlOverlay;
    }
}
