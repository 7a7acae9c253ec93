/*
 * Handles the server reply to a follow toggle for the user shown in VoiceRoomMasterActivity.
 * Success and error both hide the loading indicator. When the reply's "code" is 0, guanzhuState
 * flips between 1 and 2, the cached fansnumall moves by one, and followText and fansText are
 * rewritten to match.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class FollowCallBack extends SimpleCallBack {
    final VoiceRoomMasterActivity activity;

    FollowCallBack(VoiceRoomMasterActivity voiceRoomMasterActivity) {
        this.activity = voiceRoomMasterActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The callback object is cast to String before anything else runs. Any other body type
        // throws ClassCastException here, before the loading indicator is hidden.
        String str = (String) obj;
        this.activity.hideLoading();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getInt("code") == 0) {
                new Gson();
                // State 1 becomes 2 with fansnumall lowered by one, and state 2 becomes 1 with it
                // raised by one; any other state leaves everything unchanged. Example: fansnumall
                // 10 in state 1 displays 9 and stores state 2.
                if (this.activity.roomUserData.getData().getGuanzhuState() == 1) {
                    this.activity.followText.setText("关注");
                    int fansnumall = this.activity.roomUserData.getData().getFansnumall() - 1;
                    this.activity.roomUserData.getData().setFansnumall(fansnumall);
                    this.activity.fansText.setText("粉丝：" + fansnumall + " · 关注：" + this.activity.roomUserData.getData().getGuanzhu());
                    this.activity.roomUserData.getData().setGuanzhuState(2);
                } else if (this.activity.roomUserData.getData().getGuanzhuState() == 2) {
                    this.activity.followText.setText("取消关注");
                    int fansnumall2 = this.activity.roomUserData.getData().getFansnumall() + 1;
                    this.activity.roomUserData.getData().setFansnumall(fansnumall2);
                    this.activity.fansText.setText("粉丝：" + fansnumall2 + " · 关注：" + this.activity.roomUserData.getData().getGuanzhu());
                    this.activity.roomUserData.getData().setGuanzhuState(1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(ApiException apiException) {
        this.activity.hideLoading();
    }
}
