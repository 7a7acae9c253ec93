package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

/**
 * Opens a report on the selected user and closes the user popup.
 */
final class VoiceMasterReportUserClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity this$0;

    VoiceMasterReportUserClickListener(VoiceRoomMasterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        // The id is sent as a string under the key JubaoID.
        this.this$0.startActivity(new Intent(this.this$0, ReportActivity.class).putExtra("identity", "master").putExtra("leixing", "user").putExtra("JubaoID", this.this$0.roomUserData.getData().getId() + ""));
        this.this$0.userSettingPopup.dismiss();
    }
}
