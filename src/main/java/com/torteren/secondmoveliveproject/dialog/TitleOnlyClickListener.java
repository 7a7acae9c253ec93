/*
 * Passes the typed title to onTitleOnly and dismisses the share dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

public final class TitleOnlyClickListener implements View.OnClickListener {
    final ShareDialog.ShareDialogListener listener;
    final String content;

    public TitleOnlyClickListener(ShareDialog.ShareDialogListener listener, String content) {
        this.listener = listener;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // There is no empty-title check, so an empty string can reach onTitleOnly.
        String title = ShareDialog.titleInput.getText().toString();
        listener.onTitleOnly(title);
        ShareDialog.releaseDialog.dismiss();

    }

}
