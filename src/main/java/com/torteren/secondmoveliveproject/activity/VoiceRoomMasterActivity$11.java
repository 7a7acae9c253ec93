/*
 * Dismiss listener that sets the activity window's alpha back to 1.0 (fully opaque) when the popup
 * closes. The change only takes effect once the attributes are written back with setAttributes.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class VoiceRoomMasterActivity$11 implements PopupWindow.OnDismissListener {
    final VoiceRoomMasterActivity this$0;

    VoiceRoomMasterActivity$11(VoiceRoomMasterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams params = this.this$0.getWindow().getAttributes();
        params.alpha = 1.0f;
        this.this$0.getWindow().setAttributes(params);
    }
}
