/*
 * Dismisses the dialog stored in ConfirmDialog2 on click, without calling the confirm callback.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

public final class ConfirmCloseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ConfirmDialog2.releaseDialog.dismiss();
    }

}
