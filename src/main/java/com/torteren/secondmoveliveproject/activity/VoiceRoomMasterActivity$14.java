/*
 * Click handler that flips the mute state of the seat at val$index. A seat captured as muted is
 * unmuted via roomManager.muteSeat(index, false), an unmuted one is muted with true, and the seat
 * popup is then dismissed.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomMasterActivity$14 implements View.OnClickListener {
    final VoiceRoomMasterActivity this$0;
    final boolean val$seatMuted;
    final int val$index;

    VoiceRoomMasterActivity$14(VoiceRoomMasterActivity this$0, boolean z, int i) {
        this.this$0 = this$0;
        this.val$seatMuted = z;
        this.val$index = i;
    }

    @Override
    public final void onClick(View v) {
        if (this.val$seatMuted) {
            this.this$0.roomManager.muteSeat(this.val$index, false);
        } else {
            this.this$0.roomManager.muteSeat(this.val$index, true);
        }
        this.this$0.wheatManagePopup.dismiss();
    }
}
