/*
 * Handles the chat action in the user popup of VideoLiveRoomAudienceActivity: it closes the popup,
 * then starts ChatActivity with the target's Tengxuncode as text and the target's nick.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

/**
 * 发起聊天
 */
        final class VideoAudienceChatUserClickListener implements View.OnClickListener {
            final VideoLiveRoomAudienceActivity activity;

            VideoAudienceChatUserClickListener(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onClick(View v) {
                // Dismissing before the chat starts keeps the popup from staying on the room
                // screen. targetUserData must already hold data, or the chat call fails.
                activity.userSettingPopup.dismiss();
                // Opens a chat keyed by the target user's Tengxuncode, not by the target user id.
                ChatActivity.startChat(activity, "" + activity.targetUserData.getData().getTengxuncode(), activity.targetUserData.getData().getNick());
            }

        }
