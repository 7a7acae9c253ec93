package com.torteren.secondmoveliveproject.activity;

import android.view.View;

/**
 * Blacklists the selected user from the room and closes the user popup.
 */
final class ManageUserClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        ManageUserClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // 拉黑用户
            activity.blacklistUser(activity.userData.getData().getId() + "");
            activity.userSettingPopup.dismiss();
        }
    }
