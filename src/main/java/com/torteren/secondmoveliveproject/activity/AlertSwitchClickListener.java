/*
 * Sends the alert toggle request when the dialog's switch row is tapped, passing the current
 * alertStatus so the reply handler knows which state to flip from.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

final class AlertSwitchClickListener implements View.OnClickListener {
    final TaskCenterActivity activity;

    AlertSwitchClickListener(TaskCenterActivity taskCenterActivity) {
        activity = taskCenterActivity;
    }

    @Override
    public void onClick(View view) {
        EasyHttp.post(BaseNetWorkAllApi.APP_changeAlertStatus).execute(new AlertStatusCallback(activity, activity.alertStatus));
    }
}
