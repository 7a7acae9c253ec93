/*
 * Keeps one avatar image from a ConstraintLayout root the caller has inflated; bind looks it up by
 * id and the constructor stores it.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MjItemAttentionBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageFilterView ivAvatar;
    public MjItemAttentionBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageFilterView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static MjItemAttentionBinding bind(View rootView) {
    // Neither the cast nor the lookup is checked: a wrong root class throws ClassCastException,
    // and a missing iv_avatar gives a null field.
    return new MjItemAttentionBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_avatar));
  }
}
