/*
 * Binds a search bar layout with a TextInputEditText, a clear icon and left and right texts under
 * a LinearLayout root; inflate creates it detached and bind looks each view up by id for the
 * constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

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

  public SearchBarBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etSearch,
      @NonNull ImageView ivClear, @NonNull TextView tvRight, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvRight = tvRight;
    this.tvLeft = tvLeft;
  }

  /**
   * A null parent leaves the root without layout params from its XML until the caller attaches it.
   */
  public static SearchBarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.binding_search_bar, null, false));
  }

  /** Binds the views of binding_search_bar.xml (ids: the fields' names in snake case). */
  public static SearchBarBinding bind(View rootView) {
    // tvRight and tvLeft, both TextViews, are passed right then left to match the constructor; the
    // lookups are unchecked, so an absent id gives a null field.
    return new SearchBarBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_search),
        rootView.findViewById(R.id.iv_clear),
        rootView.findViewById(R.id.tv_right),
        rootView.findViewById(R.id.tv_left));
  }
}
