/*
 * Resets the activity window's alpha to 1.0 once the room settings popup is dismissed, so the live
 * room is shown fully opaque again; it changes no other activity state.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class RoomSettingDismissListener implements PopupWindow.OnDismissListener {
    final VideoLiveRoomAudienceActivity activity;

    RoomSettingDismissListener(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1.0f;//恢复透明度
        activity.getWindow().setAttributes(layoutParams);

    }
}
