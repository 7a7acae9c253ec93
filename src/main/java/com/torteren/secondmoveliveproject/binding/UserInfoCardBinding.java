package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class UserInfoCardBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView ifvAvatar;
    public final CardView cvCard;
    public final ImageView ivIcon;
    public final ImageView ivBadge;
    public final ImageView ivSex;
    public final LinearLayout llInfo;
    public final TextView tvAge;
    public final TextView tvName;

    /**
     * ivIcon, ivBadge and ivSex are all ImageViews, and tvAge comes before tvName. A caller that
     * swaps same-typed arguments still compiles and binds the wrong views.
     */
    public UserInfoCardBinding(ConstraintLayout rootView,
            ImageFilterView ifvAvatar,
            CardView cvCard,
            ImageView ivIcon,
            ImageView ivBadge,
            ImageView ivSex,
            LinearLayout llInfo,
            TextView tvAge,
            TextView tvName) {
        this.rootView = rootView;
        this.ifvAvatar = ifvAvatar;
        this.cvCard = cvCard;
        this.ivIcon = ivIcon;
        this.ivBadge = ivBadge;
        this.ivSex = ivSex;
        this.llInfo = llInfo;
        this.tvAge = tvAge;
        this.tvName = tvName;
    }
}
