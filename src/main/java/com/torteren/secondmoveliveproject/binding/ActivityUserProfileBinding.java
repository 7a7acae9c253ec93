package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds direct references to the views of the user profile screen, so callers avoid repeated
 * findViewById lookups. Every field is final and is set once, in the constructor.
 */
public final class ActivityUserProfileBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final ImageFilterView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageFilterView ivBadge;
    @NonNull
    public final ImageFilterView ivCover;
    @NonNull
    public final ImageFilterView ivVip;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvLikes;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTip;
    /**
     * The parameter order differs from the field order: ivCover comes before ivBadge, and tvName
     * comes before tvFollow and tvFans. Neighbouring parameters share a type, so a swapped
     * argument still compiles and silently binds the wrong view.
     */
    public ActivityUserProfileBinding(@NonNull LinearLayout rootView,
                                       @NonNull ConstraintLayout constraintRoot, @NonNull ImageFilterView ivAvatar,
                                       @NonNull ImageView ivBack, @NonNull ImageFilterView ivCover,
                                       @NonNull ImageFilterView ivBadge, @NonNull ImageFilterView ivVip,
                                       @NonNull LinearLayout llContent, @NonNull TextView tvAge,
                                       @NonNull TextView tvCity, @NonNull TextView tvName,
                                       @NonNull TextView tvFollow, @NonNull TextView tvFans,
                                       @NonNull TextView tvLikes, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.constraintRoot = constraintRoot;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivBadge = ivBadge;
        this.ivVip = ivVip;
        this.llContent = llContent;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvName = tvName;
        this.tvFollow = tvFollow;
        this.tvFans = tvFans;
        this.tvLikes = tvLikes;
        this.tvTip = tvTip;
    }

}
