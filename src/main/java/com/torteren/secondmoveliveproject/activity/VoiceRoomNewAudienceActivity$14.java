/*
 * Receives the code and message of a room manager send call and joins them with labels into a
 * string builder; it changes no activity state and triggers no further call.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;

final class VoiceRoomNewAudienceActivity$14
  implements VoiceRoomManager.SendCallback
{
  final VoiceRoomNewAudienceActivity activity;

  VoiceRoomNewAudienceActivity$14(VoiceRoomNewAudienceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCallback(int code, String msg)
  {
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append("====code===");
    logBuilder.append(code);
    logBuilder.append("==msg===");
    logBuilder.append(msg);
  }
}
