/*
 * Click handler that only dismisses wheatManagePopup, so that popup must already exist when the
 * click arrives.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomNewAudienceActivity$6 implements View.OnClickListener {
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$6(VoiceRoomNewAudienceActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.wheatManagePopup.dismiss();
   }
}
