/*
 * Click handler that closes the room settings popup first and then leaves the live room through
 * the activity's exitRoom method.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class ExitRoomOnClick implements View.OnClickListener {
    final VideoLiveRoomAudienceActivity activity;

    ExitRoomOnClick(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.roomSettingPopup.dismiss();
        activity.exitRoom();
    }
}
