/*
 * Click handler that opens ReportActivity to report the current room, passing the identity, the
 * report type and the room id as string extras, then dismisses the room settings popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

final class ReportOnClick implements View.OnClickListener {
    final VideoLiveRoomAudienceActivity activity;

    ReportOnClick(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ReportActivity.class)
                .putExtra("identity", "VideoAudience")
                .putExtra("leixing", "room")
                .putExtra("JubaoID", "" + activity.userRoomId));
        activity.roomSettingPopup.dismiss();
    }
}
