package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a ProgressBar with a text under a LinearLayout root. References are stored without checks.
 */
public final class ProgressDialogBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView tvContent;

    public ProgressDialogBinding(LinearLayout rootView, ProgressBar progressBar, TextView tvContent) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvContent = tvContent;
    }

}
