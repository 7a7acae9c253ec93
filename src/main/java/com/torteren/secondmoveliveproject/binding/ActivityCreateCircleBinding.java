/*
 * Holds typed references to the views of the create-circle layout, so callers reach them without
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up six
 * views by id and passes them to the constructor, which then finds four more views itself under
 * the same root. Every field is final and set once, so a binding reflects only the tree it was
 * built from.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ActivityCreateCircleBinding {
  public final LinearLayout rootView;

  public final EditText etNickname;

  public final ImageView ivBack;

  public final ImageFilterView ivPhoto;

  public final LinearLayout llAvatarRow;

  public final TextView tvLabel;

  /**
   * etTitle, ivCover, llRoot and tvNext are not constructor parameters. The constructor fills them
   * by looking them up under rootView, and each stays null if its id is absent there.
   */
  public final android.widget.EditText etTitle;

  public final android.widget.ImageView ivCover;

  public final android.widget.LinearLayout llRoot;

  public final android.widget.TextView tvNext;

  public ActivityCreateCircleBinding(LinearLayout rootView,
      EditText etNickname, ImageView ivBack,
      ImageFilterView ivPhoto, LinearLayout llAvatarRow,
      TextView tvLabel) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.llAvatarRow = llAvatarRow;
    this.tvLabel = tvLabel;
    this.etTitle = rootView.findViewById(R.id.et_title);
    this.ivCover = rootView.findViewById(R.id.iv_cover);
    this.llRoot = rootView.findViewById(R.id.ll_root);
    this.tvNext = rootView.findViewById(R.id.tv_next);
  }

  public static ActivityCreateCircleBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with a null parent, so the root's layout_ attributes get no parent
    // layout params until the caller attaches the returned view.
    return bind(inflater.inflate(R.layout.binding_activity_create_circle, null, false));
  }

  /** Binds the views of binding_activity_create_circle.xml (ids: the fields' names in snake case). */
  public static ActivityCreateCircleBinding bind(View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout. Each lookup
    // result is cast to the parameter type it is passed as, so a view whose type differs from its
    // field fails the same way.
    return new ActivityCreateCircleBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_nickname),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_photo),
        rootView.findViewById(R.id.ll_avatar_row),
        rootView.findViewById(R.id.tv_label));
  }
}
