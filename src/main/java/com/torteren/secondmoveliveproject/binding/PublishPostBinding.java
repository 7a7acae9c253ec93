/*
 * Groups the views of a post publishing screen: the text input and counters, a top bar, circle,
 * location, image, voice and video rows, an image RecyclerView and publish controls. The
 * constructor is the only way in; it takes twenty views and stores them unchanged, with no lookups
 * and no null checks. Callers therefore locate each view themselves and keep the parameter order.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

public final class PublishPostBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivCircleCover;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Six LinearLayout parameters run from llText to llVideo and six TextView parameters from
   * tvCount to tvVoiceTime, so a swapped pair in either run compiles and binds the wrong row or
   * label; the parameter order is this class's whole contract.
   */
  public PublishPostBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull ImageFilterView ivCircleCover, @NonNull ImageView ivVoice,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llText, @NonNull LinearLayout llCircle,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llVoice, @NonNull LinearLayout llVideo,
      @NonNull RelativeLayout rlTopBar, @NonNull RecyclerView rvImages, @NonNull TextView tvCount,
      @NonNull TextView tvHint, @NonNull TextView tvPublish, @NonNull TextView tvRight,
      @NonNull TextView tvLimit, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivCircleCover = ivCircleCover;
    this.ivVoice = ivVoice;
    this.ivPlay = ivPlay;
    this.llText = llText;
    this.llCircle = llCircle;
    this.llImage = llImage;
    this.llLocation = llLocation;
    this.llVoice = llVoice;
    this.llVideo = llVideo;
    this.rlTopBar = rlTopBar;
    this.rvImages = rvImages;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
    this.tvPublish = tvPublish;
    this.tvRight = tvRight;
    this.tvLimit = tvLimit;
    this.tvVoiceTime = tvVoiceTime;
  }

}
