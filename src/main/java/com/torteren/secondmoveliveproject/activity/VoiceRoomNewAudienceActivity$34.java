/*
 * Dismiss listener that sets the activity window's alpha back to 1.0 when the popup closes,
 * returning the window to full opacity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.widget.PopupWindow;

final class VoiceRoomNewAudienceActivity$34 implements PopupWindow.OnDismissListener {
    final VoiceRoomNewAudienceActivity activity;



    VoiceRoomNewAudienceActivity$34(VoiceRoomNewAudienceActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        // Changing alpha on these parameters takes effect only after setAttributes is called with
        // them.
        android.view.WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.activity.getWindow().setAttributes(attributes);
    }
}
