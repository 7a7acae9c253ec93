/*
 * Callback for a VoiceRoomManager send that carries the captured message bean. On result code 0 it
 * logs and hands the bean to the activity's addMessage; on any other code it logs the code and
 * message and shows a short failure toast.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

final class VoiceRoomMasterActivity$10 implements VoiceRoomManager.SendCallback {
    final VoiceRoomMasterActivity this$0;
    final RoomMessageDataBean.MessageDataBean val$bean;

    VoiceRoomMasterActivity$10(VoiceRoomMasterActivity this$0, RoomMessageDataBean.MessageDataBean messageBean) {
        this.this$0 = this$0;
        this.val$bean = messageBean;
    }

    @Override
    public final void onCallback(int code, String msg) {
        // Only code 0 counts as success, so the bean reaches addMessage only after the send is
        // confirmed.
        if (code == 0) {
            Log.e("==表情发送成功==", code + "====" + msg);
            this.this$0.addMessage(this.val$bean);
            return;
        }
        Log.e("==表情发送失败==", code + "====" + msg);
        com.blankj.utilcode.util.ToastUtils.showShort("表情发送失败!");
    }
}
