/*
 * Sets the window's alpha back to 1.0 when a popup is dismissed; unlike the isClose-checking
 * dismiss listener, it never finishes the activity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class VoiceRoomNewAudienceActivity$58 implements PopupWindow.OnDismissListener {
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$58(VoiceRoomNewAudienceActivity activity) {
      this.activity = activity;
   }

   public final void onDismiss() {
      WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
      attributes.alpha = 1.0F;
      this.activity.getWindow().setAttributes(attributes);
   }
}
