/*
 * Click handler on the room menu that opens ReportActivity with identity "audience", leixing
 * "room" and the activity's userRoomId as JubaoID, then dismisses the menu.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

final class VoiceRoomNewAudienceActivity$36 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;


    VoiceRoomNewAudienceActivity$36(VoiceRoomNewAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // All three extras are strings; userRoomId is converted by concatenating it with the empty
        // string.
        this.activity.startActivity(new android.content.Intent(this.activity, ReportActivity.class).putExtra("identity", "audience").putExtra("leixing", "room").putExtra("JubaoID", this.activity.userRoomId + ""));
        this.activity.menuPopup.dismiss();
    }
}
