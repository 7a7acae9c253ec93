package com.torteren.secondmoveliveproject.binding;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

public final class GridEditFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final GridView gridImages;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The three TextInputEditText arguments share a type. etName, etNumber and etRemark swapped at a
   * call site still compile, so match them by name.
   */
  public GridEditFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etNumber, @NonNull TextInputEditText etRemark,
      @NonNull GridView gridImages, @NonNull LinearLayout llFooter, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etRemark = etRemark;
    this.gridImages = gridImages;
    this.llFooter = llFooter;
    this.tvSubmit = tvSubmit;
  }

}
