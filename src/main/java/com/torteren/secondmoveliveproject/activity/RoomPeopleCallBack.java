/*
 * Shows the room's online count: success hides the loading indicator and, when "code" is 0, puts
 * the "zaixian" value from the nested "data" JSON into tv_RoomPeopleNum; error only hides the
 * indicator.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class RoomPeopleCallBack extends SimpleCallBack<String> {
    final VoiceRoomMasterActivity activity;

    RoomPeopleCallBack(VoiceRoomMasterActivity voiceRoomMasterActivity) {
        this.activity = voiceRoomMasterActivity;
    }

    @Override
    public final void onSuccess(String str) {
        this.activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getInt("code") == 0) {
                // data is parsed again as its own JSONObject; a missing data or zaixian key throws
                // JSONException, which is caught below and leaves the shown count unchanged.
                String string = jsonObject.getString("data");
                this.activity.tv_RoomPeopleNum.setText(new JSONObject(string).getString("zaixian"));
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
