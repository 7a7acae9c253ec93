/*
 * Dismiss listener that resets the activity window's alpha to 1.0 once its popup closes. It
 * applies the change by passing the edited attributes back to setAttributes.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class VoiceRoomMasterActivity$20 implements PopupWindow.OnDismissListener {
    final VoiceRoomMasterActivity this$0;

    VoiceRoomMasterActivity$20(VoiceRoomMasterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams params = this.this$0.getWindow().getAttributes();
        params.alpha = 1.0f;
        this.this$0.getWindow().setAttributes(params);
    }
}
