/*
 * Option listener for the single-entry dialog built by the seat click in $5$1: choosing index 0
 * passes the seat position to access$18700.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.OptionDialog;

final class VoiceRoomMasterActivity$5$1$1 implements OptionDialog.OptionListener {
    final VoiceRoomMasterActivity$5$1 this$2;

    final OptionDialog val$dialog;

    VoiceRoomMasterActivity$5$1$1(VoiceRoomMasterActivity$5$1 this$2, OptionDialog optionDialog) {
        this.this$2 = this$2;
        this.val$dialog = optionDialog;
    }

    @Override
    public final void onSelect(int index) {
        if (index == 0) {
            VoiceRoomMasterActivity.access$18700(this.this$2.this$0.activity, this.this$2.val$position);
        }
        // The dialog closes for any index, whether or not an option was acted on.
        this.val$dialog.dismiss();
    }
}
