/*
 * Click handler on the fans menu that calls the activity's access$19400 helper and then dismisses
 * the fans menu popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomNewAudienceActivity$33 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;



    VoiceRoomNewAudienceActivity$33(VoiceRoomNewAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The helper runs before the dismiss, so the popup is still showing while it executes.
        VoiceRoomNewAudienceActivity.access$19400(this.activity);
        this.activity.fansMenuPopup.dismiss();
    }
}
