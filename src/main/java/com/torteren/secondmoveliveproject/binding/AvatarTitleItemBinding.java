package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * Root row with a thumbnail and a title. The references are fixed once constructed and never
 * reassigned.
 */
public final class AvatarTitleItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageFilterView ivThumb;
    @NonNull
    public final TextView tvTitle;
    public AvatarTitleItemBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageFilterView ivThumb,
                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.tvTitle = tvTitle;
    }

}
