/*
 * Groups the views of a profile-editing screen under a LinearLayout root. It offers neither
 * inflate nor bind, so the caller must find every view and pass all eight to the constructor,
 * which only stores them.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class EditProfilePage {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvSave;

  public EditProfilePage(@NonNull LinearLayout rootView, @NonNull EditText etIntro,
      @NonNull EditText etNickname, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etIntro = etIntro;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rlTitleBar = rlTitleBar;
    this.tvSave = tvSave;
  }

}
