/*
 * Handles the room detail response. On code 0 it stores the body as roomData, fills the room
 * header views, posts the room notice as the first chat message, resets the seat state, sets
 * micStatus to 20, updates the self profile, and calls access$19300. Any other code shows the
 * server's msg text.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class VoiceRoomMasterActivity$46 extends SimpleCallBack {
    final VoiceRoomMasterActivity activity;

    VoiceRoomMasterActivity$46(VoiceRoomMasterActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onSuccess(Object t) {
        String response = (String) t;
        // Loading is hidden before parsing, so it clears on every outcome, including a malformed
        // body.
        this.activity.hideLoading();
        try {
            // The body is parsed twice: first as a JSONObject to check the code, then with Gson
            // into VoiceRoomDataBean.
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 0) {
                this.activity.roomData = new Gson().fromJson(response, VoiceRoomDataBean.class);
                // Prefixing "" turns each value into a string, so a null field becomes the text
                // "null".
                GlideLoader.loadUncached(this.activity, "" + this.activity.roomData.getData().getRoombeiimg(), this.activity.iv_roonBeijing);
                GlideLoader.loadWithPlaceholder(this.activity, "" + this.activity.roomData.getData().getPic(), this.activity.room_heard_imageview);
                this.activity.tv_room_Name.setText("" + this.activity.roomData.getData().getRoomname());
                this.activity.tv_RoomID.setText("ID：" + this.activity.roomData.getData().getRoomcode());
                this.activity.tv_RoomPeopleNum.setText("" + this.activity.roomData.getData().getOnlinenum());
                // The notice goes in as a message of type 5 under the current user's name,
                // picture, id and sex. It is inserted at index 0 so it heads the list.
                RoomMessageDataBean.MessageDataBean messageBean = new RoomMessageDataBean.MessageDataBean();
                messageBean.setMessage("" + this.activity.roomData.getData().getRoomnotice());
                messageBean.setPic("" + this.activity.userDataBean.pic);
                messageBean.setUserid("" + this.activity.userDataBean.userId);
                messageBean.setMessageType(5);
                messageBean.setName("" + this.activity.userDataBean.nick);
                messageBean.setTXuserId("" + this.activity.loginCode);
                messageBean.setSex("" + this.activity.userDataBean.sex);
                new Gson().toJson(messageBean);
                this.activity.messageList.add(0, messageBean);
                this.activity.messageAdapter.notifyDataSetChanged();
                // seatListReady goes false here; the attribute handler in $40 sets it true once
                // room info parses.
                this.activity.seatListReady = false;
                this.activity.micStatus = 20;
                this.activity.roomManager.setSelfProfile("" + this.activity.userDataBean.nick, "" + this.activity.userDataBean.pic, "");
                VoiceRoomMasterActivity.access$19300(this.activity);
                return;
            }
            com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(ApiException e) {
        this.activity.hideLoading();
        // The error text is shown to the user.
        com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
    }
}
