/*
 * Flips one seat's mute state through the room manager and closes the user popup. The state is
 * captured when the listener is created, so a click always sends the opposite of that captured
 * value, even if the seat has changed since.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

/**
 * Toggles the mute state of seat `position`; `muted` is the state when the popup opened.
 */
final class VoiceMasterSeatMuteClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    final boolean muted;

    final int position;

    VoiceMasterSeatMuteClickListener(VoiceRoomMasterActivity activity, int i, boolean z) {
        this.activity = activity;
        this.position = i;
        this.muted = z;
    }

    @Override
    public final void onClick(View view) {
        // Passing the inverse flips it, e.g. muted=true sends false.
        this.activity.roomManager.muteSeat(this.position, !this.muted, null);
        this.activity.userSettingPopup.dismiss();
    }
}
