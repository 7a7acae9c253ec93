/*
 * Only dismisses the static AreaSelectDialog.releaseDialog, which must be set first.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

/** The cancel row of the area-visibility sheet: closes the sheet. */
public final class CancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        AreaSelectDialog.releaseDialog.dismiss();
    }
}
