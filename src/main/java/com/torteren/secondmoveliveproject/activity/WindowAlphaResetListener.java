/*
 * Sets the activity window's alpha back to 1.0f, fully opaque, when the attached popup is
 * dismissed.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
        final VideoLiveRoomMasterActivity activity;

        WindowAlphaResetListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDismiss() {
            WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
            lp2.alpha = 1.0f;
            // Writing the attributes back with setAttributes is what applies the new alpha to the
            // window.
            activity.getWindow().setAttributes(lp2);
        }
    }
