/*
 * Holds an input field and cancel and save text views with their LinearLayout root, all supplied
 * by the caller.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditSaveDialogBinding {
    public final LinearLayout rootView;
    public final EditText etInput;
    public final TextView tvCancel;
    public final TextView tvSave;

    /**
     * Without bind or inflate, whoever constructs this must locate every view; nulls are accepted
     * as they are.
     */
    public EditSaveDialogBinding(LinearLayout rootView, EditText etInput, TextView tvCancel, TextView tvSave) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }

}
