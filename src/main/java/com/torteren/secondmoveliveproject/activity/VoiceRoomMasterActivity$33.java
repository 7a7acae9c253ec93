/*
 * Menu click that closes rightMorePopup before it calls minimizeRoom, so the popup is not left
 * open while the room is minimised.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomMasterActivity$33 implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    VoiceRoomMasterActivity$33(VoiceRoomMasterActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(View v) {
        this.activity.rightMorePopup.dismiss();
        this.activity.minimizeRoom();
    }
}
