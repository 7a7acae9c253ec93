/*
 * Click handler that toggles the room user's mute state. It sends a custom JSON message through
 * roomManager and updates local state once the send succeeds. The message carries the room user's
 * ID as its text, the sender's pic, userId, nick and loginCode, type 15, and the target state in
 * the maiId field. Local state changes only in the send callback, so a failed send leaves it
 * unchanged and shows a short failure toast.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

final class VoiceRoomMasterActivity$27 implements View.OnClickListener {
    final VoiceRoomMasterActivity this$0;

    VoiceRoomMasterActivity$27(VoiceRoomMasterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        RoomMessageDataBean.MessageDataBean messageBean = new RoomMessageDataBean.MessageDataBean();
        messageBean.setMessage(this.this$0.roomUserData.getData().getId() + "");
        messageBean.setPic(this.this$0.userDataBean.pic + "");
        messageBean.setUserid(this.this$0.userDataBean.userId + "");
        messageBean.setMessageType(15);
        messageBean.setName(this.this$0.userDataBean.nick + "");
        messageBean.setTXuserId(this.this$0.loginCode + "");
        // The target is the opposite of getIsjinyan(): 1 sends "2" and 2 sends "1". Any other
        // value leaves maiId unset.
        if (this.this$0.roomUserData.getData().getIsjinyan() == 1) {
            messageBean.setMaiId("2");
        } else if (this.this$0.roomUserData.getData().getIsjinyan() == 2) {
            messageBean.setMaiId("1");
        }
        this.this$0.roomManager.sendCustomMessage(new Gson().toJson(messageBean), new VoiceRoomManager.SendCallback() {
            @Override
            public final void onCallback(int code, String msg) {
                if (code == 0) {
                    // getIsjinyan() is read again inside the callback, so the same mapping picks
                    // the value passed to updateMuteStatus.
                    if (VoiceRoomMasterActivity$27.this.this$0.roomUserData.getData().getIsjinyan() == 1) {
                        VoiceRoomMasterActivity$27.this.this$0.updateMuteStatus(2);
                    } else if (VoiceRoomMasterActivity$27.this.this$0.roomUserData.getData().getIsjinyan() == 2) {
                        VoiceRoomMasterActivity$27.this.this$0.updateMuteStatus(1);
                    }
                    // The user-settings popup closes only on success; after a failed send it stays
                    // open.
                    VoiceRoomMasterActivity$27.this.this$0.userSettingPopup.dismiss();
                    return;
                }
                Log.e("==发送消息失败==", code + "====" + msg);
                com.blankj.utilcode.util.ToastUtils.showShort("禁言失败!");
            }
        });
    }
}
