/*
 * Keeps an icon image and a label text from a RelativeLayout root the caller inflated; bind finds
 * both by id and the constructor only stores them.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class BackgroundTitleItemBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvLabel;
    public BackgroundTitleItemBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ImageView ivIcon,
                                       @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static BackgroundTitleItemBinding bind(View rootView) {
    // Nothing is checked here: a missing iv_icon or tv_label becomes a null field, and a root that
    // is not a RelativeLayout makes the cast throw ClassCastException.
    return new BackgroundTitleItemBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.tv_label));
  }
}
