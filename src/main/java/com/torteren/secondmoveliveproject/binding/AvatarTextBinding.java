package com.torteren.secondmoveliveproject.binding;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AvatarTextBinding {

    /**
     * 根视图：ConstraintLayout
     */
    public final ConstraintLayout rootView;

    // ---------- 头像与文本区 ----------
    /**
     * 头像
     */
    public final ImageFilterView ifvAvatar;
    /**
     * 副标题
     */
    public final TextView tvSubtitle;
    /**
     * 扩展信息
     */
    public final TextView tvExtra;

    /**
     * tvSubtitle comes before tvExtra. Both are TextViews, so swapping them compiles and binds the
     * wrong text.
     */
    public AvatarTextBinding(ConstraintLayout rootView, ImageFilterView ifvAvatar, TextView tvSubtitle, TextView tvExtra) {
        this.rootView = rootView;
        this.ifvAvatar = ifvAvatar;
        this.tvSubtitle = tvSubtitle;
        this.tvExtra = tvExtra;
    }

}
