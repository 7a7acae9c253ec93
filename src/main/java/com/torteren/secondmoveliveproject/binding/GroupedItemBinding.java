package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

public final class GroupedItemBinding {

    /**
     * 根视图，约束布局
     */
    public final ConstraintLayout rootView;

    /**
     * 图标
     */
    public final ImageView ivIcon;
    /**
     * 图片
     */
    public final ShapeableImageView sivPhoto;
    /**
     * 覆盖层布局
     */
    public final RelativeLayout rlOverlay;
    /**
     * 副标题
     */
    public final TextView tvSubtitle;

    /**
     * 主标题
     */
    public final TextView tvTitle;

    /**
     * This Group drives the visibility of the views it references. It is declared after the text
     * views, yet it is the second constructor argument.
     */
    public final Group groupHidden;
    public final View vDivider;

    /**
     * Parameter order differs from field order: groupHidden comes second and vDivider last.
     * Callers must follow the parameters.
     */
    public GroupedItemBinding(ConstraintLayout rootView, Group groupHidden, ImageView ivIcon, ShapeableImageView sivPhoto, RelativeLayout rlOverlay, TextView tvSubtitle, TextView tvTitle, View vDivider) {
        this.rootView = rootView;
        this.groupHidden = groupHidden;
        this.ivIcon = ivIcon;
        this.sivPhoto = sivPhoto;
        this.rlOverlay = rlOverlay;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

}
