/*
 * Collects the views of a popup layout: avatar, badge, several texts and a close icon. inflate
 * builds the tree without a parent and passes its root to bind. bind casts the root to
 * LinearLayout and looks up eight children for the constructor, which stores them without checks.
 * Any id not present in the layout leaves its field null.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class PopAutoMatchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageFilterView ivBadge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final ImageView ivClose;

  /**
   * tvStatus is the third parameter though it is declared after tvReject among the fields, so
   * argument order must follow this signature.
   */
  public PopAutoMatchBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageFilterView ivBadge, @NonNull TextView tvStatus, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvReject, @NonNull TextView tvAnswer,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.tvStatus = tvStatus;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvAnswer = tvAnswer;
    this.ivClose = ivClose;
  }

  public static PopAutoMatchBinding inflate(LayoutInflater inflater) {
    // The root is detached after inflation, so the caller must attach it itself, for example as a
    // popup's content.
    return bind(inflater.inflate(R.layout.binding_pop_auto_match, null, false));
  }

  /** Binds the views of binding_pop_auto_match.xml (ids: the fields' names in snake case). */
  public static PopAutoMatchBinding bind(View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout. bind passes the lookups
    // in constructor order, with tvStatus before tvContent.
    return new PopAutoMatchBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_badge),
        rootView.findViewById(R.id.tv_status),
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_reject),
        rootView.findViewById(R.id.tv_answer),
        rootView.findViewById(R.id.iv_close));
  }
}
