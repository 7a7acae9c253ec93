/*
 * On click, dismisses the finish dialog and then finishes the given activity.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.view.View;

public final class FinishClickListener1 implements View.OnClickListener{
    final Activity activity;

    public FinishClickListener1( Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dismiss comes before finish, so the dialog is closed while its activity is still
        // alive.
        FinishActivityDialog.releaseDialog.dismiss();
        activity.finish();
    }
    
}
