/*
 * Dismisses the user-settings popup and opens PersonalDetailsActivity for the selected user: self
 * mode when that user's id matches userDataBean.userId, and other mode otherwise.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

final class UserProfileClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        UserProfileClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.userSettingPopup.dismiss();
            // 进入用户主页
            if (activity.userData.getData().getId() == activity.userDataBean.userId) {
                activity.startActivity(new Intent(activity, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
            } else {
                // Only the other-user case passes a userid extra; the self case relies on the
                // "self" flag alone.
                activity.startActivity(new Intent(activity, PersonalDetailsActivity.class)
                        .putExtra("userid", activity.userData.getData().getId() + "").putExtra("isSelfOrOther", "other"));
            }
        }
    }
