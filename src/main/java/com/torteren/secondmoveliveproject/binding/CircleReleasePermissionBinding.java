/*
 * Bundles the views of one screen's layout for direct access. inflate inflates the layout
 * unattached and passes the root to bind. bind casts the root to LinearLayout and looks up eight
 * children for the constructor. The constructor stores them and adds six further lookups against
 * the same root. None of the fourteen lookups is checked, so a missing id shows up later as a null
 * field.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CircleReleasePermissionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  public final android.widget.ImageView ivOneDay;

  public final android.widget.LinearLayout llFreePer;

  public final android.widget.LinearLayout llPayPer;

  public final android.widget.LinearLayout llRoot;

  public final android.widget.TextView tvFreePer;

  public final android.widget.TextView tvPayPer;

  /**
   * ivBack precedes ivAction here although the fields declare ivAction first. Callers must use
   * this parameter order; bind already does.
   */
  public CircleReleasePermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivAction, @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llThird, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAction = ivAction;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.rlTitleBar = rlTitleBar;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    // Each search covers the whole tree under rootView, so a view nested inside llFirst or another
    // container is still found.
    this.ivOneDay = rootView.findViewById(R.id.iv_one_day);
    this.llFreePer = rootView.findViewById(R.id.ll_free_per);
    this.llPayPer = rootView.findViewById(R.id.ll_pay_per);
    this.llRoot = rootView.findViewById(R.id.ll_root);
    this.tvFreePer = rootView.findViewById(R.id.tv_free_per);
    this.tvPayPer = rootView.findViewById(R.id.tv_pay_per);
  }

  public static CircleReleasePermissionBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the detached root, which the caller is
    // expected to place or set as content.
    return bind(inflater.inflate(R.layout.binding_circle_release_permission, null, false));
  }

  /** Binds the views of binding_circle_release_permission.xml (ids: the fields' names in snake case). */
  public static CircleReleasePermissionBinding bind(View rootView) {
    // The cast to LinearLayout fails with ClassCastException if the layout's root is another type.
    return new CircleReleasePermissionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_action),
        rootView.findViewById(R.id.ll_first),
        rootView.findViewById(R.id.ll_second),
        rootView.findViewById(R.id.ll_third),
        rootView.findViewById(R.id.rl_title_bar),
        rootView.findViewById(R.id.tv_label1),
        rootView.findViewById(R.id.tv_label2));
  }
}
