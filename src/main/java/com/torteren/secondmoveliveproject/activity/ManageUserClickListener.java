package com.torteren.secondmoveliveproject.activity;

import android.view.View;

/**
 * Opens manager settings for the selected user and closes the user popup.
 */
final class ManageUserClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        ManageUserClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // 管理用户
            activity.showRoomSetManage(activity.userData.getData().getId() + "");
            activity.userSettingPopup.dismiss();
        }
    }
