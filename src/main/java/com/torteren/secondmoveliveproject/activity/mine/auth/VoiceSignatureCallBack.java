/*
 * Turns the server's JSON reply to a voice signature registration into UI effects on
 * VoiceRecordActivity. On code 0 it finishes the screen with a result. The reply's msg is shown
 * either way, and the activity's loading indicator is hidden on every path.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to the voice signature registration.
 */
final class VoiceSignatureCallBack extends SimpleCallBack<String> {
    /**
     * The screen whose result, finish and loading state this callback drives.
     */
    final VoiceRecordActivity activity;

    VoiceSignatureCallBack(VoiceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            // optInt returns 0 when the code key is missing, so a reply without a code is treated
            // as success.
            if (jsonObject.optInt("code") == 0) {
                // RESULT_OK (-1) tells the caller that the signature was saved.
                activity.setResult(-1);
                activity.finish();
            }
            // The server's message is shown whether or not the code is 0.
            ToastUtils.showToast(jsonObject.optString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading indicator is hidden on every path, including a parse failure.
        activity.hideLoading();
    }

    @Override
    public void onError(ApiException e)
    {
        activity.hideLoading();
        // On a request error the screen stays open, and only the exception's message is shown.
        ToastUtils.showToast(e.getMessage());
    }
}
