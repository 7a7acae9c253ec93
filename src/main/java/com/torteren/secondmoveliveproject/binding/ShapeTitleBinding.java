/*
 * Binds binding_shape_title, a ConstraintLayout holding a shaped image and a title. inflate builds
 * the tree and adds it to parent only when attachToParent is true. It then hands the root to bind,
 * which resolves the two ids for the constructor.
 */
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

    public ShapeTitleBinding(ConstraintLayout rootView, ShapeableImageView sivPhoto, TextView tvTitle) {
        this.rootView = rootView;
        this.sivPhoto = sivPhoto;
        this.tvTitle = tvTitle;
    }

  public static ShapeTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view it returns is the layout root and not parent.
    // parent must not be null when attaching.
    android.view.View root = inflater.inflate(com.torteren.secondmoveliveproject.R.layout.binding_shape_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_shape_title.xml (ids: the fields' names in snake case). */
  public static ShapeTitleBinding bind(android.view.View rootView) {
    // A missing id leaves its field null, while a root of another type throws ClassCastException.
    return new ShapeTitleBinding((ConstraintLayout) rootView,
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.siv_photo),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.tv_title));
  }
}
