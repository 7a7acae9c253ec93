package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a root with a single confirm text. The constructor only stores the references.
 */
public final class ConfirmTextBinding {
    public final LinearLayout rootView;
    public final TextView tvConfirm;

    public ConfirmTextBinding(LinearLayout rootView, TextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

}
