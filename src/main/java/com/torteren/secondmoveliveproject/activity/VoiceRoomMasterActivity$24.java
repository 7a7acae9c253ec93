/*
 * Click handler that toggles following of the room user. With getGuanzhuState() 1 it calls
 * updateFollowState with that user's ID and "2", with 2 it passes "1", and any other state does
 * nothing.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomMasterActivity$24 implements View.OnClickListener {
    final VoiceRoomMasterActivity this$0;

    VoiceRoomMasterActivity$24(VoiceRoomMasterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        if (this.this$0.roomUserData.getData().getGuanzhuState() == 1) {
            VoiceRoomMasterActivity voiceRoomMasterActivity = this.this$0;
            voiceRoomMasterActivity.updateFollowState(this.this$0.roomUserData.getData().getId() + "", "2");
            return;
        }
        if (this.this$0.roomUserData.getData().getGuanzhuState() == 2) {
            VoiceRoomMasterActivity voiceRoomMasterActivity2 = this.this$0;
            voiceRoomMasterActivity2.updateFollowState(this.this$0.roomUserData.getData().getId() + "", "1");
        }
    }
}
