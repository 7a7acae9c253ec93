package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

/**
 * Holds cancel, confirm and content texts plus a bottom Space. References are stored unchecked.
 */
public final class ContentDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final Space spaceBottom;

    /**
     * The three TextView arguments share a type, so their order must match this signature.
     */
    public ContentDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm, TextView tvContent, Space spaceBottom) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.spaceBottom = spaceBottom;
    }

}
