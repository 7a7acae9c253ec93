/*
 * Popup dismiss listener that sets the activity window's alpha back to 1, so the window is fully
 * opaque again once the popup closes.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

        final class VideoLiveRoomAudienceActivity$16 implements PopupWindow.OnDismissListener {
            final VideoLiveRoomAudienceActivity activity;

            VideoLiveRoomAudienceActivity$16(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                // The window only changes when setAttributes is called again; editing the fetched
                // LayoutParams alone has no effect.
                activity.getWindow().setAttributes(lp);
            }

        }
