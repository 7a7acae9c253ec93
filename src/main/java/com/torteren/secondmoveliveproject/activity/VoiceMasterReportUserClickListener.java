/*
 * Starts ReportActivity from the host's user popup with the identity "master", the report kind
 * "user" and the selected user's id from roomUserData, then dismisses the popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

/**
 * Opens a report on the selected user and closes the user popup.
 */
final class VoiceMasterReportUserClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    VoiceMasterReportUserClickListener(VoiceRoomMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The id is sent as a string under the key JubaoID.
        this.activity.startActivity(new Intent(this.activity, ReportActivity.class).putExtra("identity", "master").putExtra("leixing", "user").putExtra("JubaoID", this.activity.roomUserData.getData().getId() + ""));
        // The popup closes right after the report screen is started; the user is read from
        // roomUserData at click time.
        this.activity.userSettingPopup.dismiss();
    }
}
