/*
 * Click handler that starts TaskCenterActivity from the stored context and then dismisses
 * RechargeTipDialog.releaseDialog, which must be non-null by then.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;

public  final class TaskCenterClickListener implements View.OnClickListener {

    final Context context;

    public TaskCenterClickListener(Context context2) {
        this.context = context2;
    }

    public  void onClick(View v){
        Intent intent =  new Intent(context, TaskCenterActivity.class);
        context.startActivity(intent);
        RechargeTipDialog.releaseDialog.dismiss();

    }
}
