/*
 * Starts ReportActivity from the host's more-options popup to report the room itself, passing the
 * identity "master", the report kind "room" and the room id. It then closes that popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

/**
 * Opens the report screen for this room with the host identity.
 */
final class VoiceMasterReportRoomClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    VoiceMasterReportRoomClickListener(VoiceRoomMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // userRoomId is turned into a string, so a null id becomes the text "null".
        this.activity.startActivity(new Intent(this.activity, ReportActivity.class).putExtra("identity", "master").putExtra("leixing", "room").putExtra("JubaoID", "" + this.activity.userRoomId));
        // This closes the more-options popup, not the user popup, because the action is reached
        // from there.
        this.activity.rightMorePopup.dismiss();
    }
}
