package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchBarBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvLeft;

  /**
   * tvRight comes before tvLeft. Both are TextView, so reversing them compiles but swaps the two
   * labels.
   */
  public SearchBarBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etSearch,
      @NonNull ImageView ivClear, @NonNull TextView tvRight, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvRight = tvRight;
    this.tvLeft = tvLeft;
  }

}
