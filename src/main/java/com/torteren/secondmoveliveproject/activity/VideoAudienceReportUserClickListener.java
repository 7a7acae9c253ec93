/*
 * Starts ReportActivity with three string extras: identity "VideoAudience", leixing "user" and
 * JubaoID set to the target's id as text. It then closes the user popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

/**
 * 举报
 */
        final class VideoAudienceReportUserClickListener implements View.OnClickListener {
            final VideoLiveRoomAudienceActivity activity;

            VideoAudienceReportUserClickListener(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onClick(View v) {
                // Opens a report screen for the selected user; this needs the target user data to
                // have been loaded first.
                activity.startActivity(new Intent(activity, ReportActivity.class)
                        .putExtra("identity", "VideoAudience")
                        .putExtra("leixing", "user")
                        .putExtra("JubaoID", "" + activity.targetUserData.getData().getId())
                );
                // The popup closes only after the report screen is requested, whereas the chat and
                // profile actions close it first.
                activity.userSettingPopup.dismiss();

            }

        }
