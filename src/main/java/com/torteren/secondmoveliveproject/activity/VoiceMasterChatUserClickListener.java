package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

/**
 * Closes the popup and opens a one-to-one chat with the selected user.
 */
final class VoiceMasterChatUserClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity this$0;

    VoiceMasterChatUserClickListener(VoiceRoomMasterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        this.this$0.userSettingPopup.dismiss();
        // The chat is keyed by the user's tengxuncode as a string, not by their app id.
        ChatActivity.startChatWithIdentity(this.this$0, this.this$0.roomUserData.getData().getTengxuncode() + "", this.this$0.roomUserData.getData().getNick(), "master");
    }
}
