/*
 * Send callback that takes no action for any code or description, so the caller's flow is the same
 * on success and on failure.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;

final class VoiceRoomMasterActivity$41 implements VoiceRoomManager.SendCallback {
    final VoiceRoomMasterActivity activity;

    VoiceRoomMasterActivity$41(VoiceRoomMasterActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onResult(int code, String desc) {
    }
}
