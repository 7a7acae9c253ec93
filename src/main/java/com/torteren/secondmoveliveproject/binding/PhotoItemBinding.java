package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * Root row wrapping a single photo view. Both references are final.
 */
public final class PhotoItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageFilterView ivPhoto;
    public PhotoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivPhoto) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
    }

}
