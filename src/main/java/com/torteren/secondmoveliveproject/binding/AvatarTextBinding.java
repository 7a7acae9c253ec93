/*
 * Wraps an already inflated view whose root is a ConstraintLayout and exposes its avatar and two
 * text views as final fields. There is no inflate method, so the caller inflates the layout and
 * passes the root to bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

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

    public AvatarTextBinding(ConstraintLayout rootView, ImageFilterView ifvAvatar, TextView tvSubtitle, TextView tvExtra) {
        this.rootView = rootView;
        this.ifvAvatar = ifvAvatar;
        this.tvSubtitle = tvSubtitle;
        this.tvExtra = tvExtra;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static AvatarTextBinding bind(View rootView) {
    // Each view is looked up once, here. A missing id leaves its field null instead of failing,
    // while a root of another layout type throws ClassCastException.
    return new AvatarTextBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.ifv_avatar),
        rootView.findViewById(R.id.tv_subtitle),
        rootView.findViewById(R.id.tv_extra));
  }
}
