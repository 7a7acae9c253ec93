/*
 * Closes the user popup of VideoLiveRoomAudienceActivity and opens PersonalDetailsActivity,
 * choosing the self or other mode by comparing the target's id with userDataBean.userId.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

/**
 * 查看主页
 */
        final class VideoAudienceUserProfileClickListener implements View.OnClickListener {
            final VideoLiveRoomAudienceActivity activity;

            VideoAudienceUserProfileClickListener(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onClick(View v) {
                activity.userSettingPopup.dismiss();
                // When the target id matches the current user, their own page opens without
                // passing a user id.
                if (activity.targetUserData.getData().getId() == activity.userDataBean.userId)//查看自己主页
                {
                    activity.startActivity(new Intent(activity, PersonalDetailsActivity.class)
                            .putExtra("isSelfOrOther", "self")
                    );

                } else//看别人家
                {
                    // Only this branch passes userid, as a string, so id 42 becomes "42". No
                    // identity extra is added in either branch.
                    activity.startActivity(new Intent(activity, PersonalDetailsActivity.class)
                            .putExtra("userid", "" + activity.targetUserData.getData().getId())
                            .putExtra("isSelfOrOther", "other"));
                }

            }

        }
