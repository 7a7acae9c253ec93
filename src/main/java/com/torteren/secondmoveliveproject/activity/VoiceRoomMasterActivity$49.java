/*
 * Click handler that only dismisses announcementPopup and has no other effect on the activity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomMasterActivity$49 implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    VoiceRoomMasterActivity$49(VoiceRoomMasterActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(View v) {
        this.activity.announcementPopup.dismiss();
    }
}
