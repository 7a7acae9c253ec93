/*
 * Listener registered as a cancel handler that accepts the mic application of the user whose id it
 * holds through roomManager.acceptMicApply, then dismisses applyDialog.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.ConfirmDialogFragment;

final class VoiceRoomNewAudienceActivity$48 implements ConfirmDialogFragment.OnCancelListener {
    final VoiceRoomNewAudienceActivity activity;
    final String id;


    VoiceRoomNewAudienceActivity$48(VoiceRoomNewAudienceActivity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick() {
        // Here the cancel side performs the accept, while VoiceRoomNewAudienceActivity$47 performs
        // the reject on the confirm side; the dialog closes before the result arrives.
        this.activity.roomManager.acceptMicApply(this.id, new VoiceRoomNewAudienceActivity$48$1(this));
        this.activity.applyDialog.dismiss();
    }
}
