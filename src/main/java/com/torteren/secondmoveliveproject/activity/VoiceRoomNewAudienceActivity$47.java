/*
 * Confirm-button listener that asks roomManager to reject the mic application of the user whose id
 * it holds, with VoiceRoomNewAudienceActivity$47$1 reporting the result, then dismisses
 * applyDialog.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.ConfirmDialogFragment;

final class VoiceRoomNewAudienceActivity$47 implements ConfirmDialogFragment.OnConfirmListener {
    final VoiceRoomNewAudienceActivity activity;
    final String id;


    VoiceRoomNewAudienceActivity$47(VoiceRoomNewAudienceActivity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick() {
        this.activity.roomManager.rejectMicApply(this.id, new VoiceRoomNewAudienceActivity$47$1(this));
        // The dialog closes right away, before the reject result arrives.
        this.activity.applyDialog.dismiss();
    }
}
