/*
 * Binds binding_dialog_input, an input dialog with an edit field, an icon, tip, cancel and confirm
 * labels, and a divider. Both inflate overloads end in bind, which casts the root to LinearLayout
 * and finds six children in constructor order. The constructor also looks up ivImage and tvAgree
 * from the root.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class DialogInputBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewDivider;

  /**
   * ivImage and tvAgree may be null, since findViewById returns null when the layout has no
   * iv_image or tv_agree.
   */
  public final android.widget.ImageView ivImage;

  public final android.widget.TextView tvAgree;

  public DialogInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageFilterView ivIcon, @NonNull TextView tvCancel, @NonNull TextView tvTip,
      @NonNull TextView tvConfirm, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
    this.tvConfirm = tvConfirm;
    this.viewDivider = viewDivider;
    this.ivImage = rootView.findViewById(R.id.iv_image);
    this.tvAgree = rootView.findViewById(R.id.tv_agree);
  }

  public static DialogInputBinding inflate(android.view.LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element have no effect until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  public static DialogInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Here the parent only builds matching LayoutParams; attaching happens in the branch below,
    // which needs a non-null parent when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.binding_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_dialog_input.xml (ids: the fields' names in snake case). */
  public static DialogInputBinding bind(android.view.View rootView) {
    // tv_cancel, tv_tip and tv_confirm are all TextViews, so their order must match the
    // constructor's parameters; a swap would still compile.
    return new DialogInputBinding(
        (LinearLayout) rootView,
        rootView.findViewById(R.id.et_input),
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_tip),
        rootView.findViewById(R.id.tv_confirm),
        rootView.findViewById(R.id.view_divider));
  }
}
