/*
 * Click handler that closes the room settings popup, minimizes the live room instead of exiting
 * it, and then opens MainActivity on top.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

final class ExitToMainOnClick implements View.OnClickListener {
    final VideoLiveRoomAudienceActivity activity;

    ExitToMainOnClick(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.roomSettingPopup.dismiss();
        activity.minimizeRoom();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
