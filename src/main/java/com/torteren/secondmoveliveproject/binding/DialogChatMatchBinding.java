package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class DialogChatMatchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * Three TextViews follow the cover in the order content, title, price. A swap among them
   * compiles and only shows up as wrong text.
   */
  public DialogChatMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivCover,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
  }

}
