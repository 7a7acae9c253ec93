/*
 * Handles the reply to each balance check that VideoOnlineMatchingActivity's handler posts. A
 * reply with code 0 asks the activity's AutoMatchViewModel to start matching, and a nonzero code
 * is shown as a toast of its msg. A failed request is ignored, so the next timed check is the only
 * retry.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MatchRequestCallback extends SimpleCallBack<String> {
    private final VideoOnlineMatchingActivity activity;

    MatchRequestCallback(VideoOnlineMatchingActivity videoOnlineMatchingActivity) {
        this.activity = videoOnlineMatchingActivity;
    }

    @Override
    public final void onSuccess(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.optInt("code") == 0) {
                jsonObject.optJSONObject("data");
                if (jsonObject.getInt("code") == 0) {
                    // Maps the screen mode to the matching type: a video screen (launched with
                    // type "2") starts matching with "1", and a voice screen starts it with "2".
                    this.activity.matchViewModel.startAutoMatch(this.activity.isVideoMatch ? "1" : "2");
                    return;
                }
                // A recharge dialog is built and shown only when none exists yet or the previous
                // one is no longer showing. Its pay callback is then tied back to this callback.
                if (this.activity.matchDialog == null || !this.activity.matchDialog.dialog.isShowing()) {
                    this.activity.matchDialog = new RechargeDialog(this.activity);
                    this.activity.matchDialog.payCallback = new MatchPayCallback(this);
                    this.activity.matchDialog.dialog.show();
                }
                return;
            }
            ToastUtil.toastShortMessage(jsonObject.optString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(ApiException apiException) {
    }
}
