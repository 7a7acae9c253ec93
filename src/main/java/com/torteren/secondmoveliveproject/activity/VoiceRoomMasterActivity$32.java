/*
 * Dismiss listener that puts the activity window's alpha back to 1.0, fully opaque, when its popup
 * closes.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class VoiceRoomMasterActivity$32 implements PopupWindow.OnDismissListener {
    final VoiceRoomMasterActivity activity;

    VoiceRoomMasterActivity$32(VoiceRoomMasterActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // The edited attributes take effect only once they are written back to the window.
        this.activity.getWindow().setAttributes(lp);
    }
}
