/*
 * Opens the report screen for the selected user from the user-settings popup, using the "user"
 * leixing and that user's id as JubaoID.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

final class ReportUserClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        ReportUserClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.startActivity(new Intent(activity, ReportActivity.class)
                    .putExtra("identity", "VideoMaster")
                    .putExtra("leixing", "user")
                    .putExtra("JubaoID", activity.userData.getData().getId() + ""));

            // Closed only after the intent is sent, the same order the room-report listener uses.
            activity.userSettingPopup.dismiss();
        }
    }
