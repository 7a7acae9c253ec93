/*
 * Calls onSkip and then dismisses the share dialog; the title input is not read.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {
    final ShareDialog.ShareDialogListener listener;

    public SkipClickListener(ShareDialog.ShareDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onSkip();
        ShareDialog.releaseDialog.dismiss();

    }

}
