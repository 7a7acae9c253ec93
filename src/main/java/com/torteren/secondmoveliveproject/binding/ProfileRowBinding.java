/*
 * Holds an avatar and three lines of text under a LinearLayout root for binding_profile_row.
 * inflate builds the tree, optionally attaches it, and passes the root to bind, which finds the
 * four children by id for the constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ProfileRowBinding {

    /**
     * 根视图：LinearLayout
     */
    public final LinearLayout rootView;

    /**
     * 头像
     */
    public final ImageFilterView ivAvatar;
    /**
     * 第一行文本
     */
    public final TextView tvLine1;
    /**
     * 第二行文本
     */
    public final TextView tvLine2;
    /**
     * 第三行文本
     */
    public final TextView tvLine3;

    /**
     * Arguments are stored without checks. The three TextView parameters share a type, so their
     * order here must match the lookups in bind.
     */
    public ProfileRowBinding(LinearLayout rootView, ImageFilterView ivAvatar, TextView tvLine1, TextView tvLine2, TextView tvLine3) {
        // 保留根布局引用
        this.rootView = rootView;
        // 引用内部控件实例
        this.ivAvatar = ivAvatar;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
        this.tvLine3 = tvLine3;
    }

  public static ProfileRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The explicit addView below does the attaching instead of the inflater, so the view passed to
    // bind is always the inflated LinearLayout. A null parent is allowed only when attachToParent
    // is false.
    android.view.View root = inflater.inflate(com.torteren.secondmoveliveproject.R.layout.binding_profile_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_profile_row.xml (ids: the fields' names in snake case). */
  public static ProfileRowBinding bind(android.view.View rootView) {
    // Lookups are unchecked, so a missing id gives a null field.
    return new ProfileRowBinding((LinearLayout) rootView,
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.iv_avatar),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.tv_line1),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.tv_line2),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.tv_line3));
  }
}
