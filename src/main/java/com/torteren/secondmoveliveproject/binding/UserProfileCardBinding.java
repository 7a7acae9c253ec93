package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Card with an avatar, two icons, seven text views and footer views. The fields are final and are
 * set only in the constructor.
 */
public final class UserProfileCardBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clBody;
    public final ShapeableImageView sivAvatar;
    public final ImageView ivLeftIcon;
    public final ImageView ivRightIcon;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    public final TextView tvFourth;
    public final TextView tvFifth;
    public final TextView tvSixth;
    public final TextView tvSeventh;
    public final LinearLayout llFooter;
    public final View vDivider;
    public final View vSpacer;

    /**
     * Seven TextView parameters and two plain View parameters are told apart by position alone.
     * Callers must keep tvFirst through tvSeventh, and vDivider before vSpacer, in this order.
     */
    public UserProfileCardBinding(ConstraintLayout rootView,
            ConstraintLayout clBody,
            ShapeableImageView sivAvatar,
            ImageView ivLeftIcon,
            ImageView ivRightIcon,
            TextView tvFirst,
            TextView tvSecond,
            TextView tvThird,
            TextView tvFourth,
            TextView tvFifth,
            TextView tvSixth,
            TextView tvSeventh,
            LinearLayout llFooter,
            View vDivider,
            View vSpacer) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.sivAvatar = sivAvatar;
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightIcon = ivRightIcon;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.llFooter = llFooter;
        this.vDivider = vDivider;
        this.vSpacer = vSpacer;
    }
}
