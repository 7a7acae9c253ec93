/*
 * Returns the activity window to full opacity, alpha 1.0f, once the attached PopupWindow is
 * dismissed.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class WindowAlphaRestoreListener implements PopupWindow.OnDismissListener {
        final VideoLiveRoomMasterActivity activity;

        WindowAlphaRestoreListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDismiss() {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            // Changing the alpha field alone does nothing until the attributes are set back on the
            // window.
            activity.getWindow().setAttributes(lp);
        }
    }
