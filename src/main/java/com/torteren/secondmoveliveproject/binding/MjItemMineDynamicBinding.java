/*
 * Wraps an already-inflated item view whose root is a ConstraintLayout. bind looks up an avatar
 * image and a content text beneath it. No inflate method is provided, so the caller creates the
 * view before binding.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MjItemMineDynamicBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView tvContent;

  public MjItemMineDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static MjItemMineDynamicBinding bind(View rootView) {
    // The cast throws ClassCastException for any other root type. Either lookup returns null when
    // its id is missing, and that null is stored unchecked.
    return new MjItemMineDynamicBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.tv_content));
  }
}
