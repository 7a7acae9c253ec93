/*
 * IM callback for quitting a group; it only logs either success or the error code and description,
 * and changes no state.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;

final class VoiceRoomNewAudienceActivity$56 implements V2TIMCallback {
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$56(VoiceRoomNewAudienceActivity activity) {
      this.activity = activity;
   }

   public final void onSuccess() {
      Log.e("===退出该群==", "=onSuccess=");
   }

   public final void onError(int code, String desc) {
      Log.e("===退出该群==", "=onError=" + code + "===" + desc);
   }
}
