/*
 * Bound to the positive button. Uses the static ReleaseDialogHolder.releaseDialog, so it affects
 * whichever dialog was stored there last.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

/**
 * Dismisses the held dialog first, then calls onPositiveClick, so the callback runs after closing.
 */
public final class ReleasePositiveClickListener implements View.OnClickListener {
    /**
     * Package-private, and assigned once in the constructor.
     */
    final ReleaseDialogHolder.ReleaseDialogListener listener;

    public ReleasePositiveClickListener(ReleaseDialogHolder.ReleaseDialogListener releaseDialogListener) {
        this.listener = releaseDialogListener;
    }

    @Override
    public void onClick(View v) {
        ReleaseDialogHolder.releaseDialog.dismiss();
        this.listener.onPositiveClick();
    }
}
