/*
 * On click, dismisses the finish dialog and then finishes the given activity, the same as
 * FinishClickListener1.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.view.View;

public final class FinishClickListener2 implements View.OnClickListener{
    final Activity activity;

    public FinishClickListener2( Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dismiss comes before finish, so the dialog closes while its activity is still alive.
        FinishActivityDialog.releaseDialog.dismiss();
        activity.finish();
    }
    
}
