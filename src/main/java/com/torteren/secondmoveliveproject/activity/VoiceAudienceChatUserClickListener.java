/*
 * Handles the chat action in the user popup of VoiceRoomNewAudienceActivity by starting
 * ChatActivity for the user in targetUserData with the identity "audience".
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

/**
 * Opens a chat with the selected user. The popup is dismissed first, so it does not stay open
 * behind the chat screen.
 */
final class VoiceAudienceChatUserClickListener
  implements View.OnClickListener
{
  /**
   * userSettingPopup and targetUserData must both be set before any click, because onClick reads
   * them without checks.
   */
  final VoiceRoomNewAudienceActivity activity;

  VoiceAudienceChatUserClickListener(VoiceRoomNewAudienceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.userSettingPopup.dismiss();
    // Prefixing "" keeps the chat id a string even if getTengxuncode returns a non-string value.
    ChatActivity.startChatWithIdentity(this.activity, "" + this.activity.targetUserData.getData().getTengxuncode(), this.activity.targetUserData.getData().getNick(), "audience");
  }
}
