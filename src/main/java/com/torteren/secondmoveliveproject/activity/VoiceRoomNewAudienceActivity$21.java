/*
 * Handles the result of a room manager call. Code 0 applies the activity's micStatus as the audio
 * quality. Any other code shows a toast saying the host is not online, builds a log string of the
 * group id, code and message, and finishes the activity.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;

final class VoiceRoomNewAudienceActivity$21
  implements VoiceRoomManager.SendCallback
{
  final VoiceRoomNewAudienceActivity activity;

  VoiceRoomNewAudienceActivity$21(VoiceRoomNewAudienceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCallback(int code, String msg)
  {
    if (code == 0)
    {
      this.activity.roomManager.setAudioQuality(this.activity.micStatus);
      // Returns early so that the finish below runs only for a non-zero code.
      return;
    }
    com.blankj.utilcode.util.ToastUtils.showShort("主播未上线");
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(this.activity.tengxunCode);
    logBuilder.append("====");
    logBuilder.append(code);
    logBuilder.append("]:");
    logBuilder.append(msg);
    // Finishing closes this audience screen whenever the call fails, whatever the error code.
    this.activity.finish();
  }
}
