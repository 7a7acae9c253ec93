/*
 * Handles the reply to the alert toggle request. On code 0 it flips the dialog's switch image and
 * the activity's alertStatus away from the value captured at tap time, then toasts the server's
 * msg whatever the code.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.R;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class AlertStatusCallback extends SimpleCallBack<String> {
    final TaskCenterActivity activity;
    final String status;

    AlertStatusCallback(TaskCenterActivity taskCenterActivity, String str) {
        activity = taskCenterActivity;
        status = str;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("code") == 0) {
                // Example: a captured "1" becomes "0" with switch_off, and any other captured
                // value becomes "1" with switch_on.
                if (status.equals("1")) {
                    activity.alertSwitch.setImageResource(R.drawable.switch_off);
                    activity.alertStatus = "0";
                } else {
                    activity.alertSwitch.setImageResource(R.drawable.switch_on);
                    activity.alertStatus = "1";
                }
            }
            // Reached for nonzero codes too, so a failed toggle still shows the server message.
            ToastUtil.toastShortMessage(json.optString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiException apiException) {
    }
}
