/*
 * Inflates or binds a dialog with a checkbox, code and phone input fields, an arrow image, a
 * bottom LinearLayout, and cancel, confirm and hint text views. inflate builds the tree from
 * binding_input_dialog and passes the root to bind, which looks up each child and fills the
 * constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class InputDialogBinding {
    public final LinearLayout rootView;
    public final CheckBox cbAgree;
    public final EditText etCode;
    public final EditText etPhone;
    public final ImageView ivArrow;
    public final LinearLayout llBottom;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvHint;

    /**
     * Stores the eight child references plus the root exactly as passed and does no lookups
     * itself.
     */
    public InputDialogBinding(LinearLayout rootView, CheckBox cbAgree, EditText etCode, EditText etPhone, ImageView ivArrow, LinearLayout llBottom, TextView tvCancel, TextView tvConfirm, TextView tvHint) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivArrow = ivArrow;
        this.llBottom = llBottom;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvHint = tvHint;
    }

  public static InputDialogBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout parameters are not
    // applied.
    return bind(inflater.inflate(R.layout.binding_input_dialog, null, false));
  }

  /** Binds the views of binding_input_dialog.xml (ids: the fields' names in snake case). */
  public static InputDialogBinding bind(View rootView) {
    // Children are resolved in constructor order; a missing id leaves a null field, and a view of
    // another class under a matching id throws ClassCastException when it is passed to the
    // constructor.
    return new InputDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.cb_agree),
        rootView.findViewById(R.id.et_code),
        rootView.findViewById(R.id.et_phone),
        rootView.findViewById(R.id.iv_arrow),
        rootView.findViewById(R.id.ll_bottom),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_confirm),
        rootView.findViewById(R.id.tv_hint));
  }
}
