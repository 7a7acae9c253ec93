/*
 * Click handler that toggles following for targetUserData's user by calling UserTouXiang with that
 * user's id and the opposite state as a string.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

        final class VideoLiveRoomAudienceActivity$19 implements View.OnClickListener {
            final VideoLiveRoomAudienceActivity activity;

            VideoLiveRoomAudienceActivity$19(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onClick(View v) {
                // A guanzhuState of 1 sends "2" and a state of 2 sends "1"; any other value makes
                // no request.
                if (activity.targetUserData.getData().getGuanzhuState() == 1)//当前值为1,去关注
                {
                    activity.UserTouXiang("" + activity.targetUserData.getData().getId(), "2");//请求关注的接口
                } else if (activity.targetUserData.getData().getGuanzhuState() == 2)//当前值为2，去取消关注
                {
                    activity.UserTouXiang("" + activity.targetUserData.getData().getId(), "1");
                }
            }
        }
