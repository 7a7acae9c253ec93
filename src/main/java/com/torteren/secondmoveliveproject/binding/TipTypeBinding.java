/*
 * Binds a layout with one text input, left and right rows with labels, two more text views and a
 * nested bottom bar. inflate creates the tree without a parent. bind casts the root to
 * ConstraintLayout, looks up seven views, and wraps bottom_bar through RegionPicker.bind before
 * calling the constructor, which only stores the values.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torteren.secondmoveliveproject.R;

public final class TipTypeBinding {
  public final ConstraintLayout rootView;

  public final EditText etContent;

  /**
   * Holds the object returned by RegionPicker.bind for the bottom_bar view, not the view itself.
   */
  public final RegionPicker bottomBar;

  public final LinearLayout llLeft;

  public final LinearLayout llRight;

  public final TextView tvLeft;

  public final TextView tvRight;

  public final TextView tvTip;

  public final TextView tvType;

  public TipTypeBinding(ConstraintLayout rootView, EditText etContent,
      RegionPicker bottomBar, LinearLayout llLeft,
      LinearLayout llRight, TextView tvLeft, TextView tvRight,
      TextView tvTip, TextView tvType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.bottomBar = bottomBar;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

  public static TipTypeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.binding_tip_type, null, false));
  }

  /** Binds the views of binding_tip_type.xml (ids: the fields' names in snake case). */
  public static TipTypeBinding bind(View rootView) {
    // The root must be a ConstraintLayout for this cast. The argument order matches the
    // constructor's parameters one to one.
    return new TipTypeBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.et_content),
        RegionPicker.bind(rootView.findViewById(R.id.bottom_bar)),
        rootView.findViewById(R.id.ll_left),
        rootView.findViewById(R.id.ll_right),
        rootView.findViewById(R.id.tv_left),
        rootView.findViewById(R.id.tv_right),
        rootView.findViewById(R.id.tv_tip),
        rootView.findViewById(R.id.tv_type));
  }
}
