package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AvatarBadgeBinding {

    /**
     * 根视图：ConstraintLayout
     */
    public final ConstraintLayout rootView;

    // ---------- 头像内容 ----------
    /**
     * 头像
     */
    public final ImageFilterView ifvAvatar;
    /**
     * 徽章
     */
    public final ImageView ivBadge;

    /**
     * ImageFilterView is itself an ImageView, so an avatar passed in the ivBadge slot still
     * compiles. Argument order alone separates the two.
     */
    public AvatarBadgeBinding(ConstraintLayout rootView, ImageFilterView ifvAvatar, ImageView ivBadge) {
        this.rootView = rootView;
        this.ifvAvatar = ifvAvatar;
        this.ivBadge = ivBadge;
    }

}
