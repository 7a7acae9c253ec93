/*
 * Reply handler that only hides the loading indicator on success and on error. A success body is
 * parsed as JSON and its code is checked; a malformed body just prints a stack trace and the
 * callback returns normally.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class SimpleResultCallBack extends SimpleCallBack<String> {
    final VoiceRoomMasterActivity activity;

    SimpleResultCallBack(VoiceRoomMasterActivity voiceRoomMasterActivity) {
        this.activity = voiceRoomMasterActivity;
    }

    @Override
    public final void onSuccess(String str) {
        this.activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getInt("code") == 0) {
                jsonObject.getString("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(ApiException apiException) {
        this.activity.hideLoading();
        new StringBuilder("==").append(apiException.getMessage());
    }
}
