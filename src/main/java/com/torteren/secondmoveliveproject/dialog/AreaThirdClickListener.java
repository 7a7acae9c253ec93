/*
 * On a click, closes the sheet in the static AreaSelectDialog.releaseDialog, then calls the
 * third-choice callback on the stored listener.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

/** The third row of the area-visibility sheet: closes the sheet and reports the choice. */
public final class AreaThirdClickListener implements View.OnClickListener {
    private final AreaSelectDialog.AreaSelectListener listener;

    public AreaThirdClickListener(AreaSelectDialog.AreaSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Dismissing comes before the callback, so the callback can open another dialog without the
     * sheet staying on top.
     */
    @Override
    public void onClick(View view) {
        AreaSelectDialog.releaseDialog.dismiss();
        listener.onThirdChoice();
    }
}
