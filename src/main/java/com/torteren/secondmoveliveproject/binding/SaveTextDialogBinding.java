/*
 * Holds subtitle, label, save and text views under a LinearLayout root, all found and supplied by
 * the caller.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SaveTextDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvSubtitle;
    public final TextView tvLabel;
    public final TextView tvSave;
    public final TextView tvText;

    /**
     * No lookups happen here; each reference, null or not, is stored as passed.
     */
    public SaveTextDialogBinding(LinearLayout rootView, TextView tvSubtitle, TextView tvLabel, TextView tvSave, TextView tvText) {
        this.rootView = rootView;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvSave = tvSave;
        this.tvText = tvText;
    }

}
