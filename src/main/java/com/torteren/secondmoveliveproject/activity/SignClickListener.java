/*
 * Posts the sign-in request, with access token and timestamp enabled, when the dialog's sign
 * button is tapped; SignCallback handles the reply.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

final class SignClickListener implements View.OnClickListener {
    final TaskCenterActivity activity;

    SignClickListener(TaskCenterActivity taskCenterActivity) {
        activity = taskCenterActivity;
    }

    @Override
    public void onClick(View view) {
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao).accessToken(true).timeStamp(true).execute(new SignCallback(activity));
    }
}
