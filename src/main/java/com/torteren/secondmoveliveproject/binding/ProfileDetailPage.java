/*
 * Holds the views of a profile detail screen: cover, avatar, badge and VIP images, stat and tag
 * containers, a photo list and a column of text fields. There is no inflate or bind, so whoever
 * builds it must look up all twenty-two views and hand them to the constructor, which stores them
 * as given.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root field is named rlRoot and there is no rootView field, so code expecting a rootView
 * member cannot use this class unchanged.
 */
public final class ProfileDetailPage {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivBadge;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageFilterView ivVip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llGifts;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Only the RecyclerView reference is held; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHobby;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWeight;

  /**
   * All twenty-two parameters follow the field declaration order exactly. Because the annotations
   * are only checked by tooling, a null lookup passed in is stored without complaint.
   */
  public ProfileDetailPage(@NonNull RelativeLayout rlRoot, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivBadge, @NonNull ImageFilterView ivCover,
      @NonNull ImageFilterView ivVip, @NonNull ImageView ivBack, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llGifts, @NonNull LinearLayout llStats,
      @NonNull LinearLayout llTags, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvDesc, @NonNull TextView tvHeight, @NonNull TextView tvHobby,
      @NonNull TextView tvJob, @NonNull TextView tvNick, @NonNull TextView tvSign,
      @NonNull TextView tvWeight) {
    this.rlRoot = rlRoot;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivCover = ivCover;
    this.ivVip = ivVip;
    this.ivBack = ivBack;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llGifts = llGifts;
    this.llStats = llStats;
    this.llTags = llTags;
    this.rlTitleBar = rlTitleBar;
    this.rvPhotos = rvPhotos;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvDesc = tvDesc;
    this.tvHeight = tvHeight;
    this.tvHobby = tvHobby;
    this.tvJob = tvJob;
    this.tvNick = tvNick;
    this.tvSign = tvSign;
    this.tvWeight = tvWeight;
  }

}
