package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Icon and title of one action entry. All fields are final and are assigned once, in the
 * constructor.
 */
public final class ItemCircleVipActionBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    public ItemCircleVipActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

}
