/*
 * Starts RoomSettingActivity from the host's more-options popup, marking the caller as master and
 * passing the room id, then dismisses that popup. Nothing is read back from the settings screen
 * here.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;

/**
 * Opens room settings as master for this room.
 */
final class VoiceMasterRoomSettingClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    VoiceMasterRoomSettingClickListener(VoiceRoomMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The room id is sent as a string extra under the key "userRoomId".
        this.activity.startActivity(new Intent(this.activity, RoomSettingActivity.class).putExtra("identity", "master").putExtra("userRoomId", "" + this.activity.userRoomId));
        // This is the same rightMorePopup that the room report action closes.
        this.activity.rightMorePopup.dismiss();
    }
}
