/*
 * Handles the send result for an emoji message: a zero code passes the captured message bean to
 * the activity's addMessage, and any other code logs the code and message and shows a short toast.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

final class EmojiSendCallback implements GroupMessenger.RoomCallback {
        final VideoLiveRoomMasterActivity activity;
        final RoomMessageDataBean.MessageDataBean bean;

        /**
         * Keeps the bean built before sending so it is added locally only after the send succeeds.
         */
        EmojiSendCallback(VideoLiveRoomMasterActivity activity, RoomMessageDataBean.MessageDataBean messageDataBean) {
            this.activity = activity;
            this.bean = messageDataBean;
        }

        @Override
        public final void onResult(int code, String msg) {
            if (code == 0) {
                activity.addMessage(bean);
            } else {
                Log.e("==表情发送失败==", code + "==加入房间==" + msg);
                com.blankj.utilcode.util.ToastUtils.showShort("表情发送失败!");
            }
        }
    }
