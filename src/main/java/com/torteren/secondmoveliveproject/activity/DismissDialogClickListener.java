/*
 * Closes the sign-in dialog when its close icon is tapped. signInDialog still holds the dismissed
 * dialog, so the next sign record reply builds a fresh one because this one is no longer showing.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;

final class DismissDialogClickListener implements View.OnClickListener {
    final TaskCenterActivity activity;
    final ClearMessageDialog dialog;

    DismissDialogClickListener(TaskCenterActivity taskCenterActivity, ClearMessageDialog signInDialog) {
        activity = taskCenterActivity;
        dialog = signInDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
