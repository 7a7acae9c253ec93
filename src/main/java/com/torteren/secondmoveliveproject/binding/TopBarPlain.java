/*
 * Binds a top bar with a ConstraintLayout root. bind casts the root, looks up six children and
 * passes them to the constructor. The constructor stores them and also looks up tv_top_title and
 * iv_top_back itself. No lookup is checked, so absent ids leave null fields rather than raising an
 * error.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torteren.secondmoveliveproject.R;

public final class TopBarPlain {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field and ivTopBack are found under different ids than tvTitle and ivBack. They are
   * nullable and may be null when the layout uses only one naming.
   */
  public final TextView tvTopTitle;

  public final ImageView ivTopBack;

  /**
   * Public, unlike TopBarOnline's constructor, so callers may also build an instance from views
   * they found themselves. The two extra lookups still run against rootView.
   */
  public TopBarPlain(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivRightIcon, @NonNull TextView tvOnline, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.tvOnline = tvOnline;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTopTitle = rootView.findViewById(R.id.tv_top_title);
    this.ivTopBack = rootView.findViewById(R.id.iv_top_back);
  }

  /** Binds the views of binding_top_bar_plain.xml (ids: the fields' names in snake case). */
  public static TopBarPlain bind(View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout. The remaining results go to
    // the constructor without null checks.
    return new TopBarPlain((ConstraintLayout) rootView,
        rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_right_icon),
        rootView.findViewById(R.id.tv_online),
        rootView.findViewById(R.id.tv_right),
        rootView.findViewById(R.id.tv_title));
  }

}
