package com.torteren.secondmoveliveproject.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeTitleBinding {

    /**
     * 根视图：ConstraintLayout
     */
    public final ConstraintLayout rootView;

    // ---------- 图片 ----------
    /**
     * 图片控件
     */
    public final ShapeableImageView sivPhoto;

    // ---------- 标题 ----------
    /**
     * 主标题文本
     */
    public final TextView tvTitle;

    /**
     * Each parameter type appears once, so the compiler rejects a misordered call. Null references
     * are still accepted and kept.
     */
    public ShapeTitleBinding(ConstraintLayout rootView, ShapeableImageView sivPhoto, TextView tvTitle) {
        this.rootView = rootView;
        this.sivPhoto = sivPhoto;
        this.tvTitle = tvTitle;
    }

}
