package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a root with a cancel and a subtitle text. The constructor only stores the references.
 */
public final class SubtitleDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvSubtitle;

    public SubtitleDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvSubtitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSubtitle = tvSubtitle;
    }

}
