package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

/**
 * Holds a dialog with title, content, cancel and confirm texts, and a bottom Space.
 */
public final class TitleContentDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final Space spaceBottom;

    /**
     * Four TextViews in a row mean that a misordered call compiles and binds the wrong text to
     * each field.
     */
    public TitleContentDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, Space spaceBottom) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.spaceBottom = spaceBottom;
    }

}
