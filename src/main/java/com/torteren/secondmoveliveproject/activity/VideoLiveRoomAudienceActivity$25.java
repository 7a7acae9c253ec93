/*
 * Click handler that passes the target user's id as a string to activity.setMoni and then closes
 * the user-setting popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

        final class VideoLiveRoomAudienceActivity$25 implements View.OnClickListener {
            final VideoLiveRoomAudienceActivity activity;

            VideoLiveRoomAudienceActivity$25(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onClick(View v) {
                // targetUserData must already be loaded before this click, because its id is read
                // without a check.
                activity.setMoni("" + activity.targetUserData.getData().getId());
                activity.userSettingPopup.dismiss();

            }

        }
