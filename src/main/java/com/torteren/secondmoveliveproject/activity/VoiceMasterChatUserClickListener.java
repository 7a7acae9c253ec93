/*
 * Serves the owner's popup in VoiceRoomMasterActivity. It reads roomUserData rather than a
 * targetUserData field and starts the chat with the identity "master".
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

/**
 * Closes the popup and opens a one-to-one chat with the selected user.
 */
final class VoiceMasterChatUserClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    VoiceMasterChatUserClickListener(VoiceRoomMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // roomUserData must hold data before a click, because the chat call reads getData without
        // a check.
        this.activity.userSettingPopup.dismiss();
        // The chat is keyed by the user's tengxuncode as a string, not by their app id.
        ChatActivity.startChatWithIdentity(this.activity, this.activity.roomUserData.getData().getTengxuncode() + "", this.activity.roomUserData.getData().getNick(), "master");
    }
}
