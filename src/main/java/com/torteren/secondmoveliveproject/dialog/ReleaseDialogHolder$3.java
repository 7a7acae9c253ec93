package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

/**
 * Dismisses the held dialog first, then calls onNeutralClick, so the callback runs after closing.
 */
public final class ReleaseDialogHolder$3 implements View.OnClickListener {
    final ReleaseDialogHolder.ReleaseDialogListener val$listener;

    public ReleaseDialogHolder$3(ReleaseDialogHolder.ReleaseDialogListener releaseDialogListener) {
        this.val$listener = releaseDialogListener;
    }

    @Override
    public void onClick(View v) {
        ReleaseDialogHolder.releaseDialog.dismiss();
        this.val$listener.onNeutralClick();
    }
}
