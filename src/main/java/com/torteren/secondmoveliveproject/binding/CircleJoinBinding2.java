/*
 * Holds direct references to the views of one inflated screen, so callers can reach them without
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind casts the root
 * to RelativeLayout, looks up twenty children by id and passes them to the constructor. The
 * constructor stores those and then runs twelve more lookups of its own against the same root. No
 * lookup result is checked, so any id absent from the tree leaves its field null.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the one view
 * tree it was built from.
 */
public final class CircleJoinBinding2 {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCircleDynamic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Always the same RelativeLayout as rlRoot, because the constructor assigns both from the one
   * rlRoot argument.
   */
  public final RelativeLayout rootView;

  public final android.widget.ImageView ivCover;

  public final android.widget.ImageView ivCoverBg;

  public final android.widget.ImageView ivWchat;

  public final android.widget.ImageView ivZfb;

  public final android.widget.LinearLayout llPay;

  public final android.widget.LinearLayout llRoot;

  public final android.widget.LinearLayout llWchat;

  public final android.widget.LinearLayout llZfb;

  public final android.widget.TextView tvCircleId;

  public final android.widget.TextView tvCircleTime;

  public final android.widget.TextView tvDuration;

  public final android.widget.TextView tvIntro;

  public CircleJoinBinding2(@NonNull RelativeLayout rlRoot, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivEdit,
      @NonNull ImageView ivMore, @NonNull ImageView ivShare, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llFooter, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llMid, @NonNull LinearLayout llRight, @NonNull LinearLayout llTop,
      @NonNull TextView tvCircleDynamic, @NonNull TextView tvAddress, @NonNull TextView tvDesc,
      @NonNull TextView tvTag, @NonNull TextView tvUnit, @NonNull TextView tvPrice,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rlRoot = rlRoot;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llFollow = llFollow;
    this.llFooter = llFooter;
    this.llLeft = llLeft;
    this.llMid = llMid;
    this.llRight = llRight;
    this.llTop = llTop;
    this.tvCircleDynamic = tvCircleDynamic;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvUnit = tvUnit;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.rootView = rlRoot;
    // findViewById searches the whole subtree under rlRoot, so nested views are found as well as
    // direct children. These lookups use only rlRoot, not the fields assigned above.
    this.ivCover = rlRoot.findViewById(R.id.iv_cover);
    this.ivCoverBg = rlRoot.findViewById(R.id.iv_cover_bg);
    this.ivWchat = rlRoot.findViewById(R.id.iv_wchat);
    this.ivZfb = rlRoot.findViewById(R.id.iv_zfb);
    this.llPay = rlRoot.findViewById(R.id.ll_pay);
    this.llRoot = rlRoot.findViewById(R.id.ll_root);
    this.llWchat = rlRoot.findViewById(R.id.ll_wchat);
    this.llZfb = rlRoot.findViewById(R.id.ll_zfb);
    this.tvCircleId = rlRoot.findViewById(R.id.tv_circle_id);
    this.tvCircleTime = rlRoot.findViewById(R.id.tv_circle_time);
    this.tvDuration = rlRoot.findViewById(R.id.tv_duration);
    this.tvIntro = rlRoot.findViewById(R.id.tv_intro);
  }

  /**
   * Inflates with no parent and attachToRoot false. The returned tree is therefore detached, and
   * the root's layout_ size attributes become LayoutParams only once the caller adds it to a
   * container.
   */
  public static CircleJoinBinding2 inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.binding_circle_join_binding2, null, false));
  }

  /** Binds the views of binding_circle_join_binding2.xml (ids: the fields' names in snake case). */
  public static CircleJoinBinding2 bind(View rootView) {
    // The cast throws ClassCastException if the given root is not a RelativeLayout. Each lookup
    // result is passed on unchecked, so a missing id yields a null field rather than an exception.
    return new CircleJoinBinding2((RelativeLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_edit),
        rootView.findViewById(R.id.iv_more),
        rootView.findViewById(R.id.iv_share),
        rootView.findViewById(R.id.ll_bottom),
        rootView.findViewById(R.id.ll_follow),
        rootView.findViewById(R.id.ll_footer),
        rootView.findViewById(R.id.ll_left),
        rootView.findViewById(R.id.ll_mid),
        rootView.findViewById(R.id.ll_right),
        rootView.findViewById(R.id.ll_top),
        rootView.findViewById(R.id.tv_circle_dynamic),
        rootView.findViewById(R.id.tv_address),
        rootView.findViewById(R.id.tv_desc),
        rootView.findViewById(R.id.tv_tag),
        rootView.findViewById(R.id.tv_unit),
        rootView.findViewById(R.id.tv_price),
        rootView.findViewById(R.id.tv_save),
        rootView.findViewById(R.id.tv_title));
  }
}
