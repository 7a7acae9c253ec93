/*
 * Handles the server reply to a seat request for seatIndex. When "code" is 0 and releaseSeat is
 * false, it asks roomManager to enter the seat. For code 0 it then broadcasts a room custom
 * message of type 7, built from the room's tengxuncode and the user's pic, userId, nick and
 * loginCode. For any reply that parses, the server's "msg" is toasted.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class SeatRequestCallBack extends SimpleCallBack<String> {
    final VoiceRoomMasterActivity activity;
    /**
     * When true, the seat is not entered and only the room message is sent.
     */
    final boolean releaseSeat;
    final int seatIndex;

    SeatRequestCallBack(VoiceRoomMasterActivity voiceRoomMasterActivity, boolean z, int i) {
        this.activity = voiceRoomMasterActivity;
        this.releaseSeat = z;
        this.seatIndex = i;
    }

    @Override
    public final void onSuccess(String str) {
        this.activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getInt("code") == 0) {
                if (!this.releaseSeat) {
                    // enterSeat and sendRoomCustomMsg are issued back to back without chaining,
                    // and each gets its own SeatRequestSendCallback that only logs failures.
                    this.activity.roomManager.enterSeat(this.seatIndex, new SeatRequestSendCallback(this));
                }
                RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                // Each value is concatenated with an empty string, so a null object field is sent
                // as the text null rather than being left out.
                messageDataBean.setMessage(this.activity.roomUserData.getData().getTengxuncode() + "");
                messageDataBean.setPic(this.activity.userDataBean.pic + "");
                messageDataBean.setUserid(this.activity.userDataBean.userId + "");
                messageDataBean.setMessageType(7);
                messageDataBean.setName(this.activity.userDataBean.nick + "");
                messageDataBean.setTXuserId(this.activity.loginCode + "");
                messageDataBean.setMaiId("");
                String json = new Gson().toJson(messageDataBean);
                this.activity.roomManager.sendRoomCustomMsg(json, new SeatRequestSendCallback(this));
            }
            // Runs whatever the code is, so a refused request still shows the server's message; a
            // missing msg throws JSONException, which is caught below.
            ToastUtils.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(ApiException apiException) {
        this.activity.hideLoading();
    }
}
