package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Icon and label inside a RelativeLayout root. All three references are fixed at construction.
 */
public final class BackgroundTitleItemBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvLabel;
    public BackgroundTitleItemBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ImageView ivIcon,
                                       @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }

}
