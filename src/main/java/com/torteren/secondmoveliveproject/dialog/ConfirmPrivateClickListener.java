/*
 * Share-dialog click handler that passes the current title and the fixed content to
 * onConfirmPrivate, then dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

public final class ConfirmPrivateClickListener implements View.OnClickListener {
    final ShareDialog.ShareDialogListener listener;
    final String content;

    public ConfirmPrivateClickListener(ShareDialog.ShareDialogListener listener, String content) {
        this.listener = listener;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The title is passed on even when it is empty.
        String title = ShareDialog.titleInput.getText().toString();
        listener.onConfirmPrivate(title, content);
        ShareDialog.releaseDialog.dismiss();

    }

}
