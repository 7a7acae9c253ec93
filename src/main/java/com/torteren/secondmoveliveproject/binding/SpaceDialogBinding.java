/*
 * Holds cancel, confirm and content text views plus a bottom Space under a LinearLayout root; the
 * class has no bind or inflate.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

public final class SpaceDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final Space spaceBottom;

    /**
     * Stores the references unchanged, so callers must pass views taken from one inflated tree.
     */
    public SpaceDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm, TextView tvContent, Space spaceBottom) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.spaceBottom = spaceBottom;
    }

}
