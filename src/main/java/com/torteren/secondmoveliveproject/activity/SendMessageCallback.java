/*
 * After the server confirms a room action, builds a type-7 group message describing the current
 * user, serializes it with Gson and sends it through the activity's roomManager.
 * SendResultListener logs the outcome of the send. Whatever the code, the server's msg is shown as
 * a toast, and the loading indicator is hidden on both success and error.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

class SendMessageCallback extends SimpleCallBack<String> {
    private final VideoLiveRoomMasterActivity activity;

    SendMessageCallback(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    @Override
    public final void onSuccess(String str) {
        this.activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getInt("code") == 0) {
                RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                // The message text carries the user's tengxuncode, and the sender fields come from
                // userDataBean. The "" + prefix turns a null value into the text "null" rather
                // than leaving the field null.
                messageDataBean.setMessage("" + this.activity.userData.getData().getTengxuncode());
                messageDataBean.setPic("" + this.activity.userDataBean.pic);
                messageDataBean.setUserid("" + this.activity.userDataBean.userId);
                messageDataBean.setMessageType(7);
                messageDataBean.setName("" + this.activity.userDataBean.nick);
                messageDataBean.setTXuserId("" + this.activity.loginCode);
                messageDataBean.setMaiId("");
                this.activity.roomManager.sendGroupMessage(new Gson().toJson(messageDataBean), new SendResultListener(this));
            }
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
