/*
 * Click handler on the room menu that closes the menu, calls minimizeRoom on the activity, and
 * then starts MainActivity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomNewAudienceActivity$35 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;


    VoiceRoomNewAudienceActivity$35(VoiceRoomNewAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The menu is dismissed first, so minimizeRoom and the navigation run with no popup
        // showing.
        this.activity.menuPopup.dismiss();
        this.activity.minimizeRoom();
        this.activity.startActivity(new android.content.Intent(this.activity, MainActivity.class));
    }
}
