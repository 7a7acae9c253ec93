package com.torteren.secondmoveliveproject.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fields are final and hold whatever the constructor receives, null included.
 */
public final class ThreeInputBinding {
  public final ConstraintLayout rootView;

  public final EditText etFirst;

  public final EditText etSecond;

  public final EditText etThird;

  public final RegionPicker bottomBar;

  public final LinearLayout llFirstRow;

  public final LinearLayout llSecondRow;

  public final LinearLayout llRow;

  public final TextView tvRight;

  public final TextView tvTip;

  public final TextView tvType;

  /**
   * Three EditTexts in a row are followed by three LinearLayouts and three TextViews. Only
   * position tells them apart, so a reordered call compiles and binds the wrong view.
   */
  public ThreeInputBinding(ConstraintLayout rootView, EditText etFirst,
      EditText etSecond, EditText etThird, RegionPicker bottomBar,
      LinearLayout llFirstRow, LinearLayout llSecondRow,
      LinearLayout llRow, TextView tvRight, TextView tvTip,
      TextView tvType) {
    this.rootView = rootView;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.etThird = etThird;
    this.bottomBar = bottomBar;
    this.llFirstRow = llFirstRow;
    this.llSecondRow = llSecondRow;
    this.llRow = llRow;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

}
