/*
 * Wraps an existing item view with a LinearLayout root. bind finds an add icon, an avatar and a
 * name text beneath the root and passes them to the constructor. No inflate method exists, so the
 * caller inflates first.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class MjItemRecommendBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView tvName;

  public MjItemRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageFilterView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static MjItemRecommendBinding bind(View rootView) {
    // Lookups follow the constructor's parameter order: ivAdd, ivAvatar, tvName. A missing id
    // becomes a null field, and a non-LinearLayout root throws ClassCastException.
    return new MjItemRecommendBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_add),
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.tv_name));
  }
}
