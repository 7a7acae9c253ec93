/*
 * Result handler for a sent room message. It holds the message bean until the send finishes and
 * passes it to addMessage only on code 0, so a failed send never shows up; failures are logged and
 * toasted instead.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

final class MessageSendCallback implements GroupMessenger.RoomCallback {
    final VideoLiveRoomAudienceActivity activity;
    final RoomMessageDataBean.MessageDataBean messageBean;

    MessageSendCallback(VideoLiveRoomAudienceActivity activity, RoomMessageDataBean.MessageDataBean messageBean) {
        this.activity = activity;
        this.messageBean = messageBean;
    }

    @Override
    public void onResult(int code, String error) {
        if (code == 0) {
            activity.addMessage(messageBean);
        } else {
            Log.e("==表情发送失败==", code + "==加入房间==" + error);
            com.blankj.utilcode.util.ToastUtils.showShort("表情发送失败!");
        }

    }
}
