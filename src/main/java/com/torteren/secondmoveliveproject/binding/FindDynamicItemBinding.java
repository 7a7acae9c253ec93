/*
 * Holds references to one LinearLayout item and twenty-eight views inside it: eight images, six
 * LinearLayouts, one RelativeLayout, one RecyclerView and twelve texts. It offers no inflate or
 * bind factory, so callers build it through the public constructor, which stores each argument as
 * given. All fields are final, so one instance stays tied to the views it was built with.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

public final class FindDynamicItemBinding {
    /**
     * Declared LinearLayout, so the view passed in as the item root must be one; the parameter
     * type fixes this at compile time.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * ivAvatar, ivCircleCover and ivVideoCover require ImageFilterView, a ConstraintLayout utility
     * subclass of ImageView; a plain ImageView cannot be passed for them, while the other image
     * fields accept either.
     */
    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final ImageView ivBrowser;

    @NonNull
    public final ImageFilterView ivCircleCover;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivReommend;

    @NonNull
    public final ImageFilterView ivVideoCover;

    /**
     * Field order and constructor parameter order match throughout, so the constructor body is a
     * one-to-one copy that can be checked line by line against the declarations.
     */
    @NonNull
    public final LinearLayout llBrowser;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final LinearLayout llCityCircle;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final LinearLayout llVoice;

    /**
     * rlVideo and rvPhoto are the only fields of their types, so they are the two arguments whose
     * position the compiler can check against a wrongly typed variable.
     */
    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final TextView tvBrowserNum;

    @NonNull
    public final TextView tvCircleName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvLoc;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvTest;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVoice;

    @NonNull
    public final TextView tvVoiceTime;

    /**
     * Takes the views in the order FindDynamicAdapter looks them up in item_find_dynamic.xml: the
     * root, then the images, layouts, the photo grid and the texts, each group by id. Parameters of
     * one type are interchangeable to the compiler, so a misplaced argument only shows at runtime.
     */
    public FindDynamicItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageFilterView ivAvatar,
                                  @NonNull ImageView ivBrowser,
                                  @NonNull ImageFilterView ivCircleCover,
                                  @NonNull ImageView ivLike,
                                  @NonNull ImageView ivMore,
                                  @NonNull ImageView ivPlay,
                                  @NonNull ImageView ivReommend,
                                  @NonNull ImageFilterView ivVideoCover,
                                  @NonNull LinearLayout llBrowser,
                                  @NonNull LinearLayout llCircle,
                                  @NonNull LinearLayout llCityCircle,
                                  @NonNull LinearLayout llLike,
                                  @NonNull LinearLayout llRecommend,
                                  @NonNull LinearLayout llVoice,
                                  @NonNull RelativeLayout rlVideo,
                                  @NonNull RecyclerView rvPhoto,
                                  @NonNull TextView tvBrowserNum,
                                  @NonNull TextView tvCircleName,
                                  @NonNull TextView tvContent,
                                  @NonNull TextView tvLikeNum,
                                  @NonNull TextView tvLoc,
                                  @NonNull TextView tvNick,
                                  @NonNull TextView tvPay,
                                  @NonNull TextView tvRecommend,
                                  @NonNull TextView tvTest,
                                  @NonNull TextView tvTime,
                                  @NonNull TextView tvVoice,
                                  @NonNull TextView tvVoiceTime) {
        // Plain stores with no null checks: @NonNull only guides tools, so a null passed in stays
        // in its field and fails later at first use.
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBrowser = ivBrowser;
        this.ivCircleCover = ivCircleCover;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivPlay = ivPlay;
        this.ivReommend = ivReommend;
        this.ivVideoCover = ivVideoCover;
        this.llBrowser = llBrowser;
        this.llCircle = llCircle;
        this.llCityCircle = llCityCircle;
        this.llLike = llLike;
        this.llRecommend = llRecommend;
        this.llVoice = llVoice;
        this.rlVideo = rlVideo;
        this.rvPhoto = rvPhoto;
        this.tvBrowserNum = tvBrowserNum;
        this.tvCircleName = tvCircleName;
        this.tvContent = tvContent;
        this.tvLikeNum = tvLikeNum;
        this.tvLoc = tvLoc;
        this.tvNick = tvNick;
        this.tvPay = tvPay;
        this.tvRecommend = tvRecommend;
        this.tvTest = tvTest;
        this.tvTime = tvTime;
        this.tvVoice = tvVoice;
        this.tvVoiceTime = tvVoiceTime;
    }

}
