/*
 * Closes the dialog held in AreaSelectDialog's static field when clicked, and calls no choice
 * callback.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

public final class AreaSelectCloseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AreaSelectDialog.releaseDialog.dismiss();
    }

}
