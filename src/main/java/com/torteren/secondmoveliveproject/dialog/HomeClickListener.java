/*
 * Click handler that starts MainActivity from the stored context and then dismisses
 * RechargeTipDialog.releaseDialog, which must be non-null when the click happens.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.MainActivity;

public  final class HomeClickListener implements View.OnClickListener {

    final Context context;

    public HomeClickListener(Context context2) {
        this.context = context2;
    }

    public  void onClick(View v){
        Intent intent =  new Intent(context,MainActivity.class);
        // The activity is requested before the dialog is dismissed.
        context.startActivity(intent);
        RechargeTipDialog.releaseDialog.dismiss();
        RechargeTipDialog.releaseDialog.dismiss();
        RechargeTipDialog.releaseDialog.dismiss();
    }
}
