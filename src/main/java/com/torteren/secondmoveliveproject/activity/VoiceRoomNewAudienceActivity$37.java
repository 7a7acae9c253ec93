/*
 * Click handler on the room menu that dismisses the menu and then calls exitRoom on the activity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomNewAudienceActivity$37 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;


    VoiceRoomNewAudienceActivity$37(VoiceRoomNewAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The popup is closed before exitRoom is called, so the exit never runs with the menu
        // still open.
        this.activity.menuPopup.dismiss();
        this.activity.exitRoom();
    }
}
