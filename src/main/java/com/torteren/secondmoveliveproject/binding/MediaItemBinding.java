package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * View references for one media item, set once and never reassigned.
 */
public final class MediaItemBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageFilterView ivPic;
    @NonNull
    public final ImageFilterView ivPlay;
    /**
     * ivPic and ivPlay are both ImageFilterView, and ImageFilterView is also an ImageView. Any of
     * the three image slots accepts either kind of view, so a wrong order still compiles.
     */
    public MediaItemBinding(@NonNull RelativeLayout rootView,
                             @NonNull ImageView ivIcon,
                             @NonNull ImageFilterView ivPic,
                             @NonNull ImageFilterView ivPlay) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivPic = ivPic;
        this.ivPlay = ivPlay;
    }

}
