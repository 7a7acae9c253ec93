/*
 * Closes the announcement popup when the view this listener is attached to is clicked, by
 * dismissing the activity's shared announcementPopup field.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class AnnouncementCloseClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        AnnouncementCloseClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.announcementPopup.dismiss();
        }
    }
