/*
 * Bundles the views of a LinearLayout item: cover, banner and decor images, two further image
 * views, two LinearLayouts, seven texts and a nested NestedCardItemBinding. It has only a
 * constructor, which stores what it is given, so the nested binding must be built before this one.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class UserDetailItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageFilterView ivBanner;
    @NonNull
    public final ImageFilterView ivCover;
    /**
     * A whole binding rather than a view, so its parts are reached as cardInfo.contentLayout and
     * cardInfo.ivCover; the nested root is private to that class.
     */
    @NonNull
    public final NestedCardItemBinding cardInfo;
    @NonNull
    public final ImageFilterView ivDecor;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final LinearLayout llActions;
    @NonNull
    public final LinearLayout llTags;
    @NonNull
    public final ImageView ivVerified;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStat1;
    @NonNull
    public final TextView tvStat2;
    @NonNull
    public final TextView tvStat3;
    @NonNull
    public final TextView tvStat4;
    /**
     * Parameter order differs from field order (ivCover before ivBanner, ivDecor after the two
     * layouts, tvName last), and same-typed views are interchangeable to the compiler, so callers
     * must follow this list exactly.
     */
    public UserDetailItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageFilterView ivCover,
                                  @NonNull ImageFilterView ivBanner,
                                  @NonNull NestedCardItemBinding cardInfo,
                                  @NonNull ImageView ivGender, @NonNull ImageView ivVerified,
                                  @NonNull LinearLayout llTags,
                                  @NonNull LinearLayout llActions,
                                  @NonNull ImageFilterView ivDecor, @NonNull TextView tvAge,
                                  @NonNull TextView tvStat1, @NonNull TextView tvStat2,
                                  @NonNull TextView tvStat3, @NonNull TextView tvStat4,
                                  @NonNull TextView tvDesc, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.ivCover = ivCover;
        this.cardInfo = cardInfo;
        this.ivDecor = ivDecor;
        this.ivGender = ivGender;
        this.llActions = llActions;
        this.llTags = llTags;
        this.ivVerified = ivVerified;
        this.tvAge = tvAge;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvStat1 = tvStat1;
        this.tvStat2 = tvStat2;
        this.tvStat3 = tvStat3;
        this.tvStat4 = tvStat4;
    }

}
