/*
 * Click handler that opens RoomFansTuanActivity for the current room with the audience identity,
 * then dismisses the fan club popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.bean.RoomFansTuanActivity;

final class FansClubOnClick implements View.OnClickListener {
    final VideoLiveRoomAudienceActivity activity;

    FansClubOnClick(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The room id is concatenated onto an empty string, so the extra is always a String, for
        // example 123 arrives as "123".
        activity.startActivity(new Intent(activity, RoomFansTuanActivity.class)
                .putExtra("identity", "audience")
                .putExtra("userRoomId", "" + activity.userRoomId));
        activity.fansClubPopup.dismiss();
    }
}
