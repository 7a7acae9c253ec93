/*
 * Sets the window back to full opacity when a popup closes, and finishes the activity unless
 * isClose is true. The correct-password click handler sets isClose to true before it dismisses
 * passwordPopup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 设置背景透明度
 */
final class VoiceRoomNewAudienceActivity$52 implements PopupWindow.OnDismissListener {
    final VoiceRoomNewAudienceActivity activity;

    VoiceRoomNewAudienceActivity$52(VoiceRoomNewAudienceActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = 1.0F;
        this.activity.getWindow().setAttributes(attributes);
        if (!this.activity.isClose) {
            this.activity.finish();
        }

    }
}
