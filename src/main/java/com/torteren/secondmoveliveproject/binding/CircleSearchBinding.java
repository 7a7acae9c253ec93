package com.torteren.secondmoveliveproject.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CircleSearchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  /**
   * Unlike the other fields, this is typed as IncludeNullBinding rather than a widget class. The
   * constructor stores the reference it receives.
   */
  @NonNull
  public final IncludeNullBinding viewIncluded;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSettingRow;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeader;

  /**
   * rootView and llSettingRow are both LinearLayout and can be swapped without a compile error.
   * Every other parameter has a distinct type.
   */
  public CircleSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull IncludeNullBinding viewIncluded, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSettingRow, @NonNull RecyclerView rvList,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.viewIncluded = viewIncluded;
    this.ivBack = ivBack;
    this.llSettingRow = llSettingRow;
    this.rvList = rvList;
    this.tvHeader = tvHeader;
  }

}
