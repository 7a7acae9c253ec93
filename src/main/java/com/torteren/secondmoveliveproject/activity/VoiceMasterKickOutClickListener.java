/*
 * Kicks the user on one seat out of the voice room. It first checks the selected user's kickOut
 * flag, then clears the seat through the room manager, then sends a custom room message so that
 * other clients learn of the kick. The kicked user comes from the activity's roomUserData, while
 * the sender fields come from userDataBean and loginCode. The popup closes and a success toast
 * shows only after the send reports code 0.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

/**
 * Click handler for kicking the user on seat `position` out of the room, built with the seat index
 * it was opened for.
 */
final class VoiceMasterKickOutClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    final int position;

    VoiceMasterKickOutClickListener(VoiceRoomMasterActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // A kickOut value of 0 marks a user who may not be kicked; the seat is left untouched and
        // nothing is sent.
        if (this.activity.roomUserData.getData().getKickOut() == 0) {
            ToastUtils.showToast("当前用户是大帝等级,不能踢出房间");
            return;
        }
        // The seat is cleared before the room message goes out, so a failed send still leaves the
        // seat kicked.
        this.activity.roomManager.kickSeat(this.position, null);
        RoomMessageDataBean.MessageDataBean messageBean = new RoomMessageDataBean.MessageDataBean();
        // The empty-string concatenations turn each value into text, whatever its declared type,
        // before it goes into the bean.
        messageBean.setMessage("" + this.activity.roomUserData.getData().getTengxuncode());
        messageBean.setPic("" + this.activity.userDataBean.pic);
        messageBean.setUserid("" + this.activity.userDataBean.userId);
        // Type 7 marks this custom message as a kick notice; the message body carries the kicked
        // user's Tencent code, while name, pic and ids are the host's own.
        messageBean.setMessageType(7);
        messageBean.setName("" + this.activity.userDataBean.nick);
        messageBean.setTXuserId("" + this.activity.loginCode);
        messageBean.setMaiId("");
        // Gson serializes the bean by its field names, so receivers must parse that same shape to
        // recognise a type 7 message.
        this.activity.roomManager.sendRoomCustomMsg(new Gson().toJson(messageBean), new VoiceRoomManager.ActionCallback() {
            @Override
            public final void onActionResult(int code, String message) {
                // Only code 0 counts as success; the popup stays open on failure so the host can
                // retry.
                if (code == 0) {
                    VoiceMasterKickOutClickListener.this.activity.userSettingPopup.dismiss();
                    // The name is read from roomUserData when the callback runs, not when the
                    // button was clicked.
                    com.blankj.utilcode.util.ToastUtils.showShort(VoiceMasterKickOutClickListener.this.activity.roomUserData.getData().getNick() + "已踢出房间！");
                    return;
                }
                Log.e("==发送消息失败==", code + "====" + message);
                com.blankj.utilcode.util.ToastUtils.showShort("踢出人员失败!");
            }
        });
    }
}
