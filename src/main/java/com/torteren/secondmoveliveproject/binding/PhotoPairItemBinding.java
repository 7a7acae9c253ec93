package com.torteren.secondmoveliveproject.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * Holds only two image views and no root reference. The constructor takes the left photo first.
 */
public final class PhotoPairItemBinding {
    @NonNull
    public final ImageFilterView ivPhoto;
    @NonNull
    public final ImageFilterView ivPhotoLeft;
    public PhotoPairItemBinding(@NonNull ImageFilterView ivPhotoLeft,
                                 @NonNull ImageFilterView ivPhoto) {
        this.ivPhotoLeft = ivPhotoLeft;
        this.ivPhoto = ivPhoto;
    }
}
