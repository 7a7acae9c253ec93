/*
 * Dismiss listener that restores the activity window's alpha to 1.0, making the window fully
 * opaque again once the popup closes.
 */
package com.torteren.secondmoveliveproject.activity;

import android.widget.PopupWindow;

final class VoiceRoomNewAudienceActivity$30 implements PopupWindow.OnDismissListener {
    final VoiceRoomNewAudienceActivity activity;



    VoiceRoomNewAudienceActivity$30(VoiceRoomNewAudienceActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        android.view.WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        // Editing the layout parameters has no visible effect until setAttributes applies them to
        // the window.
        attributes.alpha = 1.0f;
        this.activity.getWindow().setAttributes(attributes);
    }
}
