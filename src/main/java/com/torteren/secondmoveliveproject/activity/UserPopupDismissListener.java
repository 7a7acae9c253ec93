/*
 * Resets the activity window's alpha to 1.0f, fully opaque, when the user popup this listener is
 * attached to is dismissed.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class UserPopupDismissListener implements PopupWindow.OnDismissListener {
        final VideoLiveRoomMasterActivity activity;

        UserPopupDismissListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDismiss() {
            WindowManager.LayoutParams lp3 = activity.getWindow().getAttributes();
            lp3.alpha = 1.0f;
            // The edited attributes take effect only once they are written back with
            // setAttributes.
            activity.getWindow().setAttributes(lp3);
        }
    }
