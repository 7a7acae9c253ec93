/*
 * Handles the server reply to a fan club join. On code 0 it builds a message bean of type 9 from
 * the logged-in user's cached profile and room role, serializes it with Gson and sends it as a
 * room text message, then marks the cached room data as a fan. The send result goes to
 * FansGroupMessageCallback; other codes or malformed JSON only hide the loading indicator.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class JoinFansGroupCallBack extends SimpleCallBack<String> {
    final VideoLiveRoomAudienceActivity activity;

    JoinFansGroupCallBack(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(t);
            if (jsonObject.getInt("code") == 0) {

                Gson gson = new Gson();

                RoomMessageDataBean.MessageDataBean messageBean = new RoomMessageDataBean.MessageDataBean();

                // The login code from shared preferences, defaulting to an empty string, becomes
                // the sender's TX user id in the message.
                String logincode = SharedPreferencesUtils.getString(activity, "logincode", "");
                messageBean.setMessage("加入粉丝团");
                messageBean.setPic(activity.userDataBean.pic + "");
                messageBean.setUserid(activity.userDataBean.userId + "");
                messageBean.setMessageType(9);
                if (activity.roomData != null) {
                    // Fan flag and room role are copied here, before setIsfensi(1) runs further
                    // down, so the message carries the fan flag as it was before this join.
                    messageBean.setIsfensi(activity.roomData.getData().getIsfensi() + "");
                    messageBean.setRoomrole(activity.roomData.getData().getRoomrole() + "");
                }
                messageBean.setNobilityPic(activity.userDataBean.medal + "");   //贵族勋章
                messageBean.setName(activity.userDataBean.nick + "");
                messageBean.setTXuserId(String.valueOf(logincode));
                messageBean.setSex(activity.userDataBean.sex + "");
                String s = new Gson().toJson(messageBean);

                activity.roomManager.sendRoomTextMsg(s, new FansGroupMessageCallback(this));
                activity.roomData.getData().setIsfensi(1);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(ApiException e) {
        activity.hideLoading();
        new StringBuilder("==").append(e.getMessage());
    }
}
