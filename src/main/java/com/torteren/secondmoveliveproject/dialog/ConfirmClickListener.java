/*
 * Click handler that runs the caller's confirm callback and then dismisses the dialog stored in
 * ConfirmDialog2's static field.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    final ConfirmDialog2.ConfirmListener listener;

    public ConfirmClickListener(ConfirmDialog2.ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The callback runs while the dialog is still showing, because dismissal only happens
        // after it returns.
        listener.onConfirm();
        ConfirmDialog2.releaseDialog.dismiss();
    }

}
