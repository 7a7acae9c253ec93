/*
 * Click handler whose only action is to dismiss the activity's wheatManagePopup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomMasterActivity$16 implements View.OnClickListener {
    final VoiceRoomMasterActivity this$0;

    VoiceRoomMasterActivity$16(VoiceRoomMasterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        this.this$0.wheatManagePopup.dismiss();
    }
}
