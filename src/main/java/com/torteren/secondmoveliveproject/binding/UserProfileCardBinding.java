/*
 * Holds a profile card's views under a ConstraintLayout root: a body container, a shaped avatar,
 * left and right icons, seven text views, a footer and two plain views. There is no inflate
 * method. The caller inflates the layout and passes its root to bind, which resolves fourteen ids
 * in the constructor's parameter order.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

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
    /**
     * vDivider and vSpacer are typed as plain View, so a widget of any type with these ids is
     * accepted without a cast failure.
     */
    public final View vDivider;
    public final View vSpacer;

    /**
     * Fifteen positional parameters, seven of them TextViews in a row. bind must keep tvFirst
     * through tvSeventh in this order, because a swap compiles and only shows up as text in the
     * wrong place.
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

  /** Binds the views whose ids are the fields' names in snake case. */
  public static UserProfileCardBinding bind(View rootView) {
    // Lookups are unchecked, so an absent id gives a null field. A root or child of the wrong type
    // throws ClassCastException during this call, since each generic findViewById result is cast
    // to its parameter type.
    return new UserProfileCardBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cl_body),
        rootView.findViewById(R.id.siv_avatar),
        rootView.findViewById(R.id.iv_left_icon),
        rootView.findViewById(R.id.iv_right_icon),
        rootView.findViewById(R.id.tv_first),
        rootView.findViewById(R.id.tv_second),
        rootView.findViewById(R.id.tv_third),
        rootView.findViewById(R.id.tv_fourth),
        rootView.findViewById(R.id.tv_fifth),
        rootView.findViewById(R.id.tv_sixth),
        rootView.findViewById(R.id.tv_seventh),
        rootView.findViewById(R.id.ll_footer),
        rootView.findViewById(R.id.v_divider),
        rootView.findViewById(R.id.v_spacer));
  }
}
