package com.torteren.secondmoveliveproject.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Fourteen final view references. Nothing here reads or validates the text held in the EditText
 * fields.
 */
public final class CircleSignInSettingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etFieldA;

  @NonNull
  public final EditText etFieldB;

  @NonNull
  public final EditText etFieldC;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFieldRow;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvFieldLabel;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  public CircleSignInSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etFieldA,
      @NonNull EditText etFieldB, @NonNull EditText etFieldC, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFieldRow, @NonNull RelativeLayout rlContainer,
      @NonNull LinearLayout llVideo, @NonNull LinearLayout llVoice,
      @NonNull TextView tvFieldLabel, @NonNull TextView tvUnit, @NonNull TextView tvSave,
      @NonNull TextView tvVideo, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.etFieldA = etFieldA;
    this.etFieldB = etFieldB;
    this.etFieldC = etFieldC;
    this.ivBack = ivBack;
    this.llFieldRow = llFieldRow;
    this.rlContainer = rlContainer;
    this.llVideo = llVideo;
    this.llVoice = llVoice;
    this.tvFieldLabel = tvFieldLabel;
    this.tvUnit = tvUnit;
    this.tvSave = tvSave;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

}
