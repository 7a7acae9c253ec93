/*
 * Binds a layout with three text inputs, rows, labels and a nested bottom bar. inflate builds the
 * tree without a parent and passes its root to bind. bind casts the root to ConstraintLayout,
 * looks up nine views directly, and turns the bottom_bar view into a RegionPicker by passing it to
 * RegionPicker.bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torteren.secondmoveliveproject.R;

public final class ThreeInputBinding {
  public final ConstraintLayout rootView;

  public final EditText etFirst;

  public final EditText etSecond;

  public final EditText etThird;

  /**
   * Not a raw view: bind stores the result of RegionPicker.bind on the bottom_bar view.
   */
  public final RegionPicker bottomBar;

  public final LinearLayout llFirstRow;

  public final LinearLayout llSecondRow;

  public final LinearLayout llRow;

  public final TextView tvRight;

  public final TextView tvTip;

  public final TextView tvType;

  /**
   * The three EditTexts and three LinearLayouts are positional. Keep the order in step with bind.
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

  public static ThreeInputBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.binding_three_input, null, false));
  }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static ThreeInputBinding bind(View rootView) {
    // The arguments follow the constructor's order. bottom_bar is the only entry that goes through
    // another bind call rather than a plain lookup.
    return new ThreeInputBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.et_first),
        rootView.findViewById(R.id.et_second),
        rootView.findViewById(R.id.et_third),
        RegionPicker.bind(rootView.findViewById(R.id.bottom_bar)),
        rootView.findViewById(R.id.ll_first_row),
        rootView.findViewById(R.id.ll_second_row),
        rootView.findViewById(R.id.ll_row),
        rootView.findViewById(R.id.tv_right),
        rootView.findViewById(R.id.tv_tip),
        rootView.findViewById(R.id.tv_type));
  }
}
