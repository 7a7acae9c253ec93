/*
 * Bundles a ConstraintLayout root with an image, an icon and two text views as final fields. There
 * is only a constructor, so whatever creates an instance must find each view itself and pass it
 * in.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarTitleBinding {

    /**
     * 根视图，ConstraintLayout
     */
    public final ConstraintLayout rootView;

    // ---------------- 图片区域 ----------------
    /**
     * 图片
     */
    public final ShapeableImageView sivPhoto;
    /**
     * 图标
     */
    public final ImageView ivIcon;

    // ---------------- 文本区域 ----------------
    /**
     * 副标题文本
     */
    public final TextView tvSubtitle;
    /**
     * 主标题文本
     */
    public final TextView tvTitle;

    /**
     * References are stored exactly as given, with no lookup or check, so a null argument becomes
     * a null field.
     */
    public AvatarTitleBinding(ConstraintLayout rootView, ShapeableImageView sivPhoto, ImageView ivIcon, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.sivPhoto = sivPhoto;
        this.ivIcon = ivIcon;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

}
