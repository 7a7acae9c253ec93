/*
 * On a click, closes the shared static sheet in AreaSelectDialog.releaseDialog, then calls the
 * stored listener's second-choice callback.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

/** The second row of the area-visibility sheet: closes the sheet and reports the choice. */
public final class AreaSecondClickListener implements View.OnClickListener {
    private final AreaSelectDialog.AreaSelectListener listener;

    public AreaSecondClickListener(AreaSelectDialog.AreaSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the static releaseDialog, so it acts on whichever sheet was assigned there last. That
     * field must be set before the click.
     */
    @Override
    public void onClick(View view) {
        AreaSelectDialog.releaseDialog.dismiss();
        listener.onSecondChoice();
    }
}
