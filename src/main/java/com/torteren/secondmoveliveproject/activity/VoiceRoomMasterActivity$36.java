/*
 * Menu click that closes rightMorePopup and then calls exitRoom on the activity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomMasterActivity$36 implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    VoiceRoomMasterActivity$36(VoiceRoomMasterActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(View v) {
        this.activity.rightMorePopup.dismiss();
        this.activity.exitRoom();
    }
}
