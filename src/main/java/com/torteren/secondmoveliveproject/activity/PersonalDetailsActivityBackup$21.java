/*
 * Balance check before a paid video call. On code 0 it reads isEnoughVideo from data. "0" opens a
 * RechargeDialog with a PayCallback attached, and any other value calls startPaidVideoCall. A
 * non-zero code toasts the server's msg, and a body that is not valid JSON is only printed.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class PersonalDetailsActivityBackup$21 extends SimpleCallBack<String> {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$21(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException e) {
    }

    @Override
    public final void onSuccess(String t) {

        try {
            JSONObject jsonObject = new JSONObject(t);
            if (jsonObject.optInt("code") == 0) {
                JSONObject data = jsonObject.optJSONObject("data");
                String free = data.optString("free");
                String isEnoughVideo = data.optString("isEnoughVideo");
                String isEnoughVoice = data.optString("isEnoughVoice");


                // Only the exact string "0" blocks the call. A missing field reads as an empty
                // string from optString and so counts as enough balance.
                if (isEnoughVideo.equals("0")) {// 余额不足,弹出充值box
                    RechargeDialog dialog = new RechargeDialog(activity);
                    // The callback is set before show(), so it is already in place for the whole
                    // time the dialog is open.
                    dialog.payCallback = new PersonalDetailsActivityBackup$21$1(this);
                    dialog.dialog.show();
                } else {// 余额充足,跳转至对应页面
                    activity.startPaidVideoCall();
                }
            } else {
                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
