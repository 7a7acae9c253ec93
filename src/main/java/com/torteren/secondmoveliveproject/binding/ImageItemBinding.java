package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds a single ImageView under a LinearLayout root, stored as given.
 */
public final class ImageItemBinding {
    public final LinearLayout rootView;
    public final ImageView ivImage;

    public ImageItemBinding(LinearLayout rootView, ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

}
