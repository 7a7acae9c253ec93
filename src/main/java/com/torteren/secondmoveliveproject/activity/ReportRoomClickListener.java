/*
 * Opens the report screen for the current room with the "VideoMaster" identity, the "room" leixing
 * and userRoomId as JubaoID, then dismisses the more-options popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

final class ReportRoomClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        ReportRoomClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // The room id is the report target here, whereas the user-report listener passes a
            // user id.
            activity.startActivity(new Intent(activity, ReportActivity.class)
                    .putExtra("identity", "VideoMaster")
                    .putExtra("leixing", "room")
                    .putExtra("JubaoID", activity.userRoomId + ""));
            activity.rightMorePopup.dismiss();
        }
    }
