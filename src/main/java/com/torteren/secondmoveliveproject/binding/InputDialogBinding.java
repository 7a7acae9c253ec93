package com.torteren.secondmoveliveproject.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one inflated phone-and-code input layout. The constructor only stores the
 * references it is given, so every field is exactly what the caller passed in, null included.
 */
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
     * The arguments are positional and many share a type, so swapping etCode and etPhone, or
     * tvCancel and tvConfirm, still compiles.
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

}
