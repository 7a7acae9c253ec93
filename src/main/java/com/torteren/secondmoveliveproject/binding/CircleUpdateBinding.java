/*
 * Holds final, typed references to the views of binding_circle_update. inflate builds the tree
 * with no parent and passes its root to bind. bind looks up thirteen views by id and forwards them
 * to the constructor, which stores them and looks up seven more on rootView. Eleven of the
 * parameters are TextViews, so correct wiring depends entirely on bind listing ids in the
 * constructor's parameter order.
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

public final class CircleUpdateBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoA;

  @NonNull
  public final TextView tvInfoB;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSettingRow;

  @NonNull
  public final TextView tvInfoC;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvInfoD;

  @NonNull
  public final TextView tvInfoE;

  @NonNull
  public final TextView tvInfoF;

  @NonNull
  public final TextView tvInfoG;

  @NonNull
  public final TextView tvInfoH;

  @NonNull
  public final TextView tvInfoI;

  @NonNull
  public final TextView tvTip1;

  /**
   * Resolved in the constructor rather than passed in, so it is null when the layout has no
   * ll_root. The same applies to tvHour, tvMin and tvT1 through tvT4.
   */
  public final android.widget.LinearLayout llRoot;

  public final android.widget.TextView tvHour;

  public final android.widget.TextView tvMin;

  public final android.widget.TextView tvT1;

  public final android.widget.TextView tvT2;

  public final android.widget.TextView tvT3;

  public final android.widget.TextView tvT4;

  public CircleUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoA,
      @NonNull TextView tvInfoB, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSettingRow, @NonNull TextView tvInfoC,
      @NonNull TextView tvDay, @NonNull TextView tvInfoD, @NonNull TextView tvInfoE,
      @NonNull TextView tvInfoF, @NonNull TextView tvInfoG, @NonNull TextView tvInfoH,
      @NonNull TextView tvInfoI, @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.tvInfoA = tvInfoA;
    this.tvInfoB = tvInfoB;
    this.ivBack = ivBack;
    this.llSettingRow = llSettingRow;
    this.tvInfoC = tvInfoC;
    this.tvDay = tvDay;
    this.tvInfoD = tvInfoD;
    this.tvInfoE = tvInfoE;
    this.tvInfoF = tvInfoF;
    this.tvInfoG = tvInfoG;
    this.tvInfoH = tvInfoH;
    this.tvInfoI = tvInfoI;
    this.tvTip1 = tvTip1;
    // A lookup checks rootView's own id before its children, so if the root itself carries
    // ll_root, llRoot is the same object as rootView.
    this.llRoot = rootView.findViewById(R.id.ll_root);
    this.tvHour = rootView.findViewById(R.id.tv_hour);
    this.tvMin = rootView.findViewById(R.id.tv_min);
    this.tvT1 = rootView.findViewById(R.id.tv_t1);
    this.tvT2 = rootView.findViewById(R.id.tv_t2);
    this.tvT3 = rootView.findViewById(R.id.tv_t3);
    this.tvT4 = rootView.findViewById(R.id.tv_t4);
  }

  public static CircleUpdateBinding inflate(LayoutInflater inflater) {
    // Null root and no attaching: the result is a detached tree whose XML root layout params are
    // not applied until it gets a parent.
    return bind(inflater.inflate(R.layout.binding_circle_update, null, false));
  }

  /** Binds the views of binding_circle_update.xml (ids: the fields' names in snake case). */
  public static CircleUpdateBinding bind(View rootView) {
    // The cast throws ClassCastException if the layout root is not a LinearLayout. tvDay is the
    // sixth argument, between tv_info_c and tv_info_d, and moving it shifts every later TextView
    // onto the wrong field.
    return new CircleUpdateBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_info_a),
        rootView.findViewById(R.id.tv_info_b),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_setting_row),
        rootView.findViewById(R.id.tv_info_c),
        rootView.findViewById(R.id.tv_day),
        rootView.findViewById(R.id.tv_info_d),
        rootView.findViewById(R.id.tv_info_e),
        rootView.findViewById(R.id.tv_info_f),
        rootView.findViewById(R.id.tv_info_g),
        rootView.findViewById(R.id.tv_info_h),
        rootView.findViewById(R.id.tv_info_i),
        rootView.findViewById(R.id.tv_tip1));
  }
}
