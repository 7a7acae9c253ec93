/*
 * Stores the room details reply in the activity. On code 0 the whole JSON is parsed into
 * VoiceRoomDataBean as roomData; a room with passstate 1 then shows the password popup, and any
 * other room is bound directly. Other codes toast the server's msg field, and the loading
 * indicator is hidden first on both success and error.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class RoomInfoCallBack extends SimpleCallBack<String> {
    final VideoLiveRoomAudienceActivity activity;

    RoomInfoCallBack(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(t);
            if (jsonObject.getInt("code") == 0) {
                Gson gson = new Gson();
                // roomData is assigned before either branch because the password confirm handler
                // later compares the typed input against it.
                activity.roomData = gson.fromJson(t, VoiceRoomDataBean.class);
                if (activity.roomData.getData().getPassstate() == 1) {
                    activity.showPasswordPopup();
                } else {
                    activity.bindRoomDetail();
                }
            } else {
                String message = jsonObject.getString("msg");
                com.blankj.utilcode.util.ToastUtils.showShort(message);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(ApiException e) {
        activity.hideLoading();
        new StringBuilder().append(e.getMessage()).append("==");
    }
}
