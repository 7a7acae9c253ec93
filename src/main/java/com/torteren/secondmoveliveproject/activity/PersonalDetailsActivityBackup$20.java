/*
 * HTTP callback that decides whether a video call may start. On code 0 it reads videoStatus from
 * data and calls startVideoCall only when it equals "1". Otherwise it toasts that the other side
 * has not enabled video calls. Any other code toasts the server's msg field.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class PersonalDetailsActivityBackup$20 extends SimpleCallBack<String> {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$20(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException e) {
    }

    @Override
    public final void onSuccess(String t) {

        // A body that is not valid JSON is only printed, and no toast appears.
        try {
            JSONObject jsonObject = new JSONObject(t);
            if (jsonObject.optInt("code") == 0) {
                JSONObject data = jsonObject.optJSONObject("data");
                String status = data.optString("voiceStatus");
                String video = data.optString("videoStatus");


                // optString gives an empty string for a missing videoStatus, so that case also
                // ends at the toast.
                if ("1".equals(video)) {
                    activity.startVideoCall();
                } else {
                    ToastUtil.toastShortMessage("对方未开通视频通话");
                }
            } else {
                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
