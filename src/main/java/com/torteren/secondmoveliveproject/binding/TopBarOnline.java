/*
 * Binds a top bar with back and right icons, an online-status text, a right text and a title under
 * a ConstraintLayout root. bind treats the root itself as contentLayout and looks up five children
 * in turn. It throws NullPointerException naming the first missing one, so a returned instance has
 * all fields non-null. The constructor is private, so bind is the only entry point.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miduo.dmap.R;

public final class TopBarOnline {
  /**
   * Private and never exposed; callers use contentLayout, which refers to the same object.
   */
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

  private TopBarOnline(@NonNull ConstraintLayout rootView,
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
  }

  @NonNull
  public static TopBarOnline bind(@NonNull View rootView) {
    // contentLayout is the root itself, not a separate child. Both fields therefore point at one
    // view, and a non-ConstraintLayout root throws ClassCastException here, before any lookup.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // Looks up each child in turn; the first missing id is reported.
    int id;
    // Each break leaves id set to the lookup that just failed, and the code after the block turns
    // it into the exception message.
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This id and the next are referenced through the fully qualified R class. The other three
      // come from the imported R class, so the two id sets must both resolve in the layout being
      // bound.
      id = com.torteren.secondmoveliveproject.R.id.iv_top_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = com.torteren.secondmoveliveproject.R.id.tv_isonline;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TopBarOnline((ConstraintLayout) rootView, contentLayout, ivBack, ivRightIcon,
          tvOnline, tvRight, tvTitle);
    }
    // getResourceName converts the failing id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
