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
     * tvLine1 to tvLine3 share a type and are placed by position, so the caller's argument order
     * decides which line shows which text.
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

}
