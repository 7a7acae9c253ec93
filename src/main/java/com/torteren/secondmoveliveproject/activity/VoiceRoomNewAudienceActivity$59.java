/*
 * Click handler that only dismisses gonggaoPopup, so that popup must already exist when the click
 * arrives.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomNewAudienceActivity$59 implements View.OnClickListener {
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$59(VoiceRoomNewAudienceActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.gonggaoPopup.dismiss();
   }
}
