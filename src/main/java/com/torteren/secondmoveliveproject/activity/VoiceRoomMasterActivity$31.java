/*
 * Click handler for a user-setting popup entry: it passes its captured enabled flag and position,
 * plus the id read from the activity's roomUserData, to access$19200, and then closes
 * userSettingPopup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomMasterActivity$31 implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    final boolean enabled;

    final int position;

    VoiceRoomMasterActivity$31(VoiceRoomMasterActivity this$0, boolean z, int i) {
        this.activity = this$0;
        this.enabled = z;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        VoiceRoomMasterActivity.access$19200(this.activity, this.enabled, "" + this.activity.roomUserData.getData().getId(), this.position);
        this.activity.userSettingPopup.dismiss();
    }
}
