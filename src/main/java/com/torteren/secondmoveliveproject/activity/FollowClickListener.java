/*
 * Toggles following of the selected user held in the activity's userData, calling followUser with
 * that user's id and the requested state.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class FollowClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        FollowClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // State 1 sends "2" and state 2 sends "1"; any other getGuanzhuState value does
            // nothing.
            if (activity.userData.getData().getGuanzhuState() == 1) {
                activity.followUser(activity.userData.getData().getId() + "", "2");
            } else if (activity.userData.getData().getGuanzhuState() == 2) {
                activity.followUser(activity.userData.getData().getId() + "", "1");
            }
        }
    }
