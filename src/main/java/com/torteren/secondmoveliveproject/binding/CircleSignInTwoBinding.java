/*
 * Binds a second sign-in layout, built around a ProgressBar and several status texts, into typed
 * fields. inflate creates it and calls bind, which fetches eight children by id for the
 * constructor; the constructor then looks up seven more views itself from the same root. Lookups
 * are unchecked, so any of them can end up null when the layout lacks the id.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CircleSignInTwoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvHint;

  /**
   * Unlike the annotated fields above, these seven are filled inside the constructor and are null
   * when their ids are absent; the id for tvOnlienNum is spelled tv_onlien_num and must match the
   * layout exactly.
   */
  public final android.widget.ProgressBar pbDiamond;

  public final android.widget.TextView tvBrowserNum;

  public final android.widget.TextView tvDiamond;

  public final android.widget.TextView tvModel;

  public final android.widget.TextView tvOnlienNum;

  public final android.widget.TextView tvPrizePool;

  public final android.widget.TextView tvSignInNum;

  public CircleSignInTwoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull ProgressBar progressBar, @NonNull TextView tvStep, @NonNull TextView tvLabel,
      @NonNull TextView tvDesc, @NonNull TextView tvSubtitle, @NonNull TextView tvStatus,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.progressBar = progressBar;
    this.tvStep = tvStep;
    this.tvLabel = tvLabel;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvStatus = tvStatus;
    this.tvHint = tvHint;
    // findViewById searches rootView and all its descendants, so views nested at any depth inside
    // child containers are found as well.
    this.pbDiamond = rootView.findViewById(R.id.pb_diamond);
    this.tvBrowserNum = rootView.findViewById(R.id.tv_browser_num);
    this.tvDiamond = rootView.findViewById(R.id.tv_diamond);
    this.tvModel = rootView.findViewById(R.id.tv_model);
    this.tvOnlienNum = rootView.findViewById(R.id.tv_onlien_num);
    this.tvPrizePool = rootView.findViewById(R.id.tv_prize_pool);
    this.tvSignInNum = rootView.findViewById(R.id.tv_sign_in_num);
  }

  /**
   * The parent only supplies layout params for the inflated root unless attachToParent is true, in
   * which case addView appends the root as the parent's last child; true with a null parent throws
   * NullPointerException.
   */
  public static CircleSignInTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_circle_sign_in_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_sign_in_two.xml (ids: the fields' names in snake case). */
  public static CircleSignInTwoBinding bind(View rootView) {
    // The cast is the first argument and is evaluated first, so a root that is not a
    // ConstraintLayout throws ClassCastException before any lookup runs.
    return new CircleSignInTwoBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.ll_empty),
        rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.tv_step),
        rootView.findViewById(R.id.tv_label),
        rootView.findViewById(R.id.tv_desc),
        rootView.findViewById(R.id.tv_subtitle),
        rootView.findViewById(R.id.tv_status),
        rootView.findViewById(R.id.tv_hint));
  }
}
