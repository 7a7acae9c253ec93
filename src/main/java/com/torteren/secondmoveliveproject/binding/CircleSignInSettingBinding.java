/*
 * Exposes the views of binding_circle_sign_in_setting as typed final fields. inflate creates the
 * tree without a parent and hands its root to bind. bind resolves thirteen child views by id and
 * calls the constructor, which stores them and resolves seven more views itself. Three EditText
 * parameters arrive in a row, so their order in bind decides which input each field points to.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

  /**
   * Filled by the constructor's lookup of et_all rather than by a parameter. Like the six fields
   * below it, it is null when the layout lacks that id.
   */
  public final android.widget.EditText etAll;

  public final android.widget.EditText etSingleMan;

  public final android.widget.EditText etSingleWoman;

  public final android.widget.LinearLayout llImg;

  public final android.widget.LinearLayout llRoot;

  public final android.widget.TextView tvImg;

  public final android.widget.TextView tvPrizePool;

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
    // These seven lookups run against rootView after the parameters are stored. Each must find a
    // view of the declared type or none at all, since a mismatch throws ClassCastException here.
    this.etAll = rootView.findViewById(R.id.et_all);
    this.etSingleMan = rootView.findViewById(R.id.et_single_man);
    this.etSingleWoman = rootView.findViewById(R.id.et_single_woman);
    this.llImg = rootView.findViewById(R.id.ll_img);
    this.llRoot = rootView.findViewById(R.id.ll_root);
    this.tvImg = rootView.findViewById(R.id.tv_img);
    this.tvPrizePool = rootView.findViewById(R.id.tv_prize_pool);
  }

  public static CircleSignInSettingBinding inflate(LayoutInflater inflater) {
    // The root comes back unattached, so the caller must add rootView to a parent or window.
    return bind(inflater.inflate(R.layout.binding_circle_sign_in_setting, null, false));
  }

  /** Binds the views of binding_circle_sign_in_setting.xml (ids: the fields' names in snake case). */
  public static CircleSignInSettingBinding bind(View rootView) {
    // Requires the layout root to be a LinearLayout. The five TextView parameters at the end are
    // positional, so reordering these ids would bind, for example, tvVideo to the view under
    // tv_voice without any compile error.
    return new CircleSignInSettingBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_field_a),
        rootView.findViewById(R.id.et_field_b),
        rootView.findViewById(R.id.et_field_c),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_field_row),
        rootView.findViewById(R.id.rl_container),
        rootView.findViewById(R.id.ll_video),
        rootView.findViewById(R.id.ll_voice),
        rootView.findViewById(R.id.tv_field_label),
        rootView.findViewById(R.id.tv_unit),
        rootView.findViewById(R.id.tv_save),
        rootView.findViewById(R.id.tv_video),
        rootView.findViewById(R.id.tv_voice));
  }
}
