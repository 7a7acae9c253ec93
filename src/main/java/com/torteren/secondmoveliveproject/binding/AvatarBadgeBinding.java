/*
 * Holds typed references to the avatar and badge images inside one inflated layout whose root is a
 * ConstraintLayout. inflate creates the view tree and adds it to the parent only when asked. It
 * then hands the root to bind, which looks up each child by id and passes the results to the
 * constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torteren.secondmoveliveproject.R;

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

    public AvatarBadgeBinding(ConstraintLayout rootView, ImageFilterView ifvAvatar, ImageView ivBadge) {
        this.rootView = rootView;
        this.ifvAvatar = ifvAvatar;
        this.ivBadge = ivBadge;
    }

    public static AvatarBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and the root is added afterwards instead. This makes
        // the inflater return the layout's own root rather than parent, so the cast in bind lands
        // on the right view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.binding_avatar_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of binding_avatar_badge.xml (ids: the fields' names in snake case). */
    public static AvatarBadgeBinding bind(View rootView) {
        // Nothing is checked here. A missing id leaves that field null, and a root that is not a
        // ConstraintLayout throws ClassCastException.
        return new AvatarBadgeBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.ifv_avatar),
                rootView.findViewById(R.id.iv_badge));
    }
}
