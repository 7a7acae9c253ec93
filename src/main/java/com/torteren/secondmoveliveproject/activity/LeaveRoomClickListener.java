/*
 * Closes the more-options popup, moves the live room to the background through minimizeRoom, and
 * then brings up MainActivity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

final class LeaveRoomClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        LeaveRoomClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.rightMorePopup.dismiss();
            //直播切到后台
            activity.minimizeRoom();
            // Unlike the exit listener, this path does not call exitRoom.
            activity.startActivity(new Intent(activity, MainActivity.class));

        }
    }
