/*
 * Opens RoomSettingActivity for this room with the "VideoMaster" identity and userRoomId as an
 * extra, then dismisses the more-options popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;

final class RoomSettingClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        RoomSettingClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // userRoomId is concatenated with "", so the extra is passed as a String.
            activity.startActivity(new Intent(activity, RoomSettingActivity.class).putExtra("identity", "VideoMaster").putExtra("userRoomId",activity.userRoomId+""));
            activity.rightMorePopup.dismiss();
        }
    }
