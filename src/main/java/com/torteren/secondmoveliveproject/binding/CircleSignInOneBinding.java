/*
 * Collects the views of a sign-in card layout into public fields so callers can fill them without
 * repeated lookups. inflate creates the view, optionally adds it to the parent, and passes it to
 * bind, which looks up eight required children by id and calls the constructor. The constructor in
 * turn searches the same root for five more views, so these are found on every construction path,
 * including direct constructor calls.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CircleSignInOneBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAction;

  public final androidx.constraintlayout.widget.ConstraintLayout clSignIn;

  public final androidx.constraintlayout.widget.ConstraintLayout clSignInBefore;

  public final android.widget.TextView tvModel;

  public final android.widget.TextView tvPrizePool;

  public final android.widget.TextView tvSignInTime;

  /**
   * The lookups for the extra fields run against the rootView argument, so a caller constructing
   * this directly must pass the real inflated root, not only its eight children, for those fields
   * to be filled.
   */
  public CircleSignInOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView ivBg, @NonNull ImageView ivIcon, @NonNull TextView tvPrice,
      @NonNull TextView tvDesc, @NonNull TextView tvStatus, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clBottom = clBottom;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvPrice = tvPrice;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvAction = tvAction;
    this.clSignIn = rootView.findViewById(R.id.cl_sign_in);
    this.clSignInBefore = rootView.findViewById(R.id.cl_sign_in_before);
    this.tvModel = rootView.findViewById(R.id.tv_model);
    this.tvPrizePool = rootView.findViewById(R.id.tv_prize_pool);
    this.tvSignInTime = rootView.findViewById(R.id.tv_sign_in_time);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; with false the
   * parent only shapes the root's layout params.
   */
  public static CircleSignInOneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_circle_sign_in_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_sign_in_one.xml (ids: the fields' names in snake case). */
  public static CircleSignInOneBinding bind(View rootView) {
    // Argument order must match the constructor's: swapping two views of the same type, such as
    // tvPrice and tvDesc, compiles and mislabels them, while a swap across types throws
    // ClassCastException.
    return new CircleSignInOneBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cl_top),
        rootView.findViewById(R.id.cl_bottom),
        rootView.findViewById(R.id.iv_bg),
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.tv_price),
        rootView.findViewById(R.id.tv_desc),
        rootView.findViewById(R.id.tv_status),
        rootView.findViewById(R.id.tv_action));
  }
}
