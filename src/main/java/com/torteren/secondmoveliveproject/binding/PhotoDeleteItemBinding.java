package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * A photo cell with a delete icon and a mask layer. rlMask and rootView share the RelativeLayout
 * type, so the constructor cannot tell them apart if they are swapped.
 */
public final class PhotoDeleteItemBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageFilterView img;
    @NonNull
    public final ImageView ivDelet;
    @NonNull
    public final RelativeLayout rlMask;
    public PhotoDeleteItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView img,
                                   @NonNull ImageView ivDelet, @NonNull RelativeLayout rlMask) {
        this.rootView = rootView;
        this.img = img;
        this.ivDelet = ivDelet;
        this.rlMask = rlMask;
    }

}
