package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class DialogInputBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewDivider;

  /**
   * tvConfirm follows tvTip, not tvCancel; all three are TextViews, so a misordered call still
   * compiles. viewDivider accepts any View.
   */
  public DialogInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageFilterView ivIcon, @NonNull TextView tvCancel, @NonNull TextView tvTip,
      @NonNull TextView tvConfirm, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
    this.tvConfirm = tvConfirm;
    this.viewDivider = viewDivider;
  }
}
