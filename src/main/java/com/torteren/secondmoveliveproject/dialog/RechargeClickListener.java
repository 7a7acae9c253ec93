/*
 * Click handler that starts RechargeActivity from the stored context and then dismisses
 * RechargeTipDialog.releaseDialog, which must be non-null by the time of the click.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;

public  final class RechargeClickListener implements View.OnClickListener {

    final Context context;

    public RechargeClickListener(Context context2) {
        this.context = context2;
    }

    public  void onClick(View v){
        Intent intent =  new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
        RechargeTipDialog.releaseDialog.dismiss();

    }
}
