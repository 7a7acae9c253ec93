/*
 * Cancel-click handler for the password popup: it sets the activity's isClose flag to false and
 * then dismisses passwordPopup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

/**
 * 密码弹出框的
 */
        final class VideoLiveRoomAudienceActivity$10 implements View.OnClickListener {//取消设置密码
            final VideoLiveRoomAudienceActivity activity;

            /**
             * Keeps the owning activity so the click can reach its flag and popup.
             */
            VideoLiveRoomAudienceActivity$10(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onClick(View v) {
                activity.isClose=false;
                activity.passwordPopup.dismiss();

            }

        }
