/*
 * Holds a cover image, an avatar background image, age and name texts and a line view from a
 * ConstraintLayout root the caller has inflated; bind is the single factory.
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

public final class UserCardItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivAvatarBg;

    @NonNull
    public final ImageFilterView ivCover;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vLine;

    /**
     * The cover comes before the avatar background here, the reverse of the field order, and both
     * are ImageFilterViews; bind passes iv_cover and then iv_avatar_bg to match, and a swap would
     * compile unnoticed.
     */
    public UserCardItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageFilterView ivCover,
                                @NonNull ImageFilterView ivAvatarBg,
                                @NonNull TextView tvAge,
                                @NonNull TextView tvName,
                                @NonNull View vLine) {
        this.rootView = rootView;
        this.ivAvatarBg = ivAvatarBg;
        this.ivCover = ivCover;
        this.tvAge = tvAge;
        this.tvName = tvName;
        this.vLine = vLine;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static UserCardItemBinding bind(View rootView) {
    // Nothing is null-checked, so any id absent from the tree leaves its field null.
    return new UserCardItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_cover),
        rootView.findViewById(R.id.iv_avatar_bg),
        rootView.findViewById(R.id.tv_age),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.v_line));
  }
}
