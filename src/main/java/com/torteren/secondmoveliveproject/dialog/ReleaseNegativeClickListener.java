/*
 * Bound to the negative button. Acts on the static ReleaseDialogHolder.releaseDialog, which must
 * be assigned before the click.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

/**
 * Dismisses the held dialog first, then calls onNegativeClick, so the callback runs after closing.
 */
public final class ReleaseNegativeClickListener implements View.OnClickListener {
    /**
     * Package-private, so classes in the same package can read the listener.
     */
    final ReleaseDialogHolder.ReleaseDialogListener listener;

    public ReleaseNegativeClickListener(ReleaseDialogHolder.ReleaseDialogListener releaseDialogListener) {
        this.listener = releaseDialogListener;
    }

    @Override
    public void onClick(View v) {
        ReleaseDialogHolder.releaseDialog.dismiss();
        this.listener.onNegativeClick();
    }
}
