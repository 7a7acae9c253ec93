/*
 * Click handler that only dismisses RechargeTipDialog.releaseDialog, which must already be set.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

public  final class RechargeTipDismissListener implements View.OnClickListener {

    public  void onClick(View v){
        RechargeTipDialog.releaseDialog.dismiss();
    }
}
