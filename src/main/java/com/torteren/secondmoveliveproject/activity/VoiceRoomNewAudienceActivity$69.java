/*
 * Handles the result code of sending an emoji message. A zero code hands the sent message bean
 * back to the activity through access$16100. Any other code logs the code and text and shows a
 * short failure toast.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

// 发送表情消息
final class VoiceRoomNewAudienceActivity$69 implements VoiceRoomManager.SendCallback {
    final/* synthetic */ VoiceRoomNewAudienceActivity         this$0;
    final/* synthetic */ RoomMessageDataBean.MessageDataBean val$bean;

    VoiceRoomNewAudienceActivity$69(final VoiceRoomNewAudienceActivity this$0, final RoomMessageDataBean.MessageDataBean val$bean) {
        this.this$0 = this$0;
        this.val$bean = val$bean;
    }

    @Override
    public final void onCallback(final int code, final String msg) {
        // Only code 0 counts as success; every other value, positive or negative, takes the
        // failure branch.
        if (code == 0) {
            VoiceRoomNewAudienceActivity.access$16100(this.this$0, this.val$bean);
        }
        else {
            // The log line and toast are the only reaction to a failed send; val$bean is not
            // passed to the activity in this branch.
            Log.e("==表情发送失败==", code + "====" + msg);
            com.blankj.utilcode.util.ToastUtils.showShort("表情发送失败!");
        }
    }
}
