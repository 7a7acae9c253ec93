/*
 * Click handler that closes the activity's announcement popup by dismissing it; it holds nothing
 * beyond the activity reference.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class CloseAnnouncementOnClick implements View.OnClickListener {
    final VideoLiveRoomAudienceActivity activity;

    CloseAnnouncementOnClick(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.announcementPopup.dismiss();
    }
}
