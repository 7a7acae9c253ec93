/*
 * Builds a platform AlertDialog from public fields that the caller sets before showing it.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A yes/no question in a room (a seat invitation): shows messageText; confirming calls confirmListener,
 * refusing calls cancelListener.
 */
public class ConfirmDialogFragment extends DialogFragment {

    public interface ActionListener {
        void onAction();
    }

    /**
     * Read only in onCreateDialog, so they must be set before show; changing them afterwards does
     * not change a dialog already built.
     */
    public String messageText;
    public ActionListener confirmListener;
    public ActionListener cancelListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(messageText)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Both listeners may be null; a button whose listener is unset just closes the
                    // dialog.
                    if (confirmListener != null) confirmListener.onAction();
                })
                .setNegativeButton("拒绝", (dialog, which) -> {
                    if (cancelListener != null) cancelListener.onAction();
                })
                .create();
    }
}
