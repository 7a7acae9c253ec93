/*
 * Handles a click in the user-settings popup by dismissing it first and then opening a private
 * chat with the selected user, keyed by that user's getTengxuncode and titled with getNick.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

final class ChatUserClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        ChatUserClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.userSettingPopup.dismiss();
            // 私聊
            ChatActivity.startChat(activity, activity.userData.getData().getTengxuncode() + "", activity.userData.getData().getNick());
        }
    }
