/*
 * Holds the avatar image, name text and divider view found under a ConstraintLayout root the
 * caller has already inflated; there is no inflate method, so bind and the public constructor are
 * the only ways to build it.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AvatarNameItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vDivider;

    public AvatarNameItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageFilterView ivAvatar,
                                  @NonNull TextView tvName,
                                  @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.vDivider = vDivider;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static AvatarNameItemBinding bind(View rootView) {
    // The root cast throws ClassCastException if the passed view is not a ConstraintLayout;
    // children missing from the tree come back from findViewById as null and are stored as such.
    return new AvatarNameItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.v_divider));
  }
}
