/*
 * Holds a background image, a nested RelativeLayout and a title text taken from a RelativeLayout
 * root; bind is the only factory, and the constructor stores what it is given.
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

public final class BannerItemBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvTitle;
    public BannerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
                              @NonNull RelativeLayout rlContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.rlContent = rlContent;
        this.tvTitle = tvTitle;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static BannerItemBinding bind(View rootView) {
    // findViewById also tests the view it is called on, so if the root itself carried id
    // rl_content, rlContent and rootView would be the same view; otherwise rl_content is a
    // descendant of the root.
    return new BannerItemBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.iv_bg),
        rootView.findViewById(R.id.rl_content),
        rootView.findViewById(R.id.tv_title));
  }
}
