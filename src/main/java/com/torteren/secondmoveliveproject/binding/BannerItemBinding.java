package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * rootView and rlContent are both RelativeLayout. Passing them swapped compiles and binds the
 * inner layout as the root.
 */
public final class BannerItemBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvTitle;
    public BannerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
                              @NonNull RelativeLayout rlContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.rlContent = rlContent;
        this.tvTitle = tvTitle;
    }

}
