/*
 * Shows a gift fragment over VideoLiveRoomAudienceActivity for the user in targetUserData, storing
 * it in the activity's gift1v1Fragment field so the activity can reach the current instance.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.fragment.IM1V1GiftFragment;

/**
 * 送礼物
 */
        final class VideoAudienceGiftClickListener implements View.OnClickListener {
            final VideoLiveRoomAudienceActivity activity;

            VideoAudienceGiftClickListener(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onClick(View v) {
                // A new gift fragment is built on every click, aimed at the target user by both id
                // and Tengxuncode.
                activity.gift1v1Fragment = new IM1V1GiftFragment();
                // Both ids become strings through the "" prefix, and the third argument is always
                // the literal "master". Unlike the other popup actions, this one leaves
                // userSettingPopup open.
                activity.gift1v1Fragment.setUserid("" + activity.targetUserData.getData().getId(),
                        "" + activity.targetUserData.getData().getTengxuncode(),
                        "master");
                activity.gift1v1Fragment.show(activity.getSupportFragmentManager());
            }
        }
