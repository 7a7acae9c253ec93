/*
 * Cancel button for the password popup; it clears isClose before dismissing, so a dismiss listener
 * that checks the flag treats this as leaving.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomNewAudienceActivity$55 implements View.OnClickListener {
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$55(VoiceRoomNewAudienceActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.isClose = false;
      this.activity.passwordPopup.dismiss();
   }
}
