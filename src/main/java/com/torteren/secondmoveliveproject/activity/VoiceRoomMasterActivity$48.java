/*
 * Dismiss listener that sets the activity window's alpha to 1.0 when its popup closes, writing the
 * edited attributes back so the change takes effect.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class VoiceRoomMasterActivity$48 implements PopupWindow.OnDismissListener {
    final VoiceRoomMasterActivity activity;

    VoiceRoomMasterActivity$48(VoiceRoomMasterActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        this.activity.getWindow().setAttributes(lp);
    }
}
