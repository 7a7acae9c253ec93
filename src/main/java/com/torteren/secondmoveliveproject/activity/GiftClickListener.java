/*
 * Opens the gift dialog for the selected user, creating the gift fragment on first use and reusing
 * the same instance on later clicks.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.fragment.IM1V1GiftFragment;

final class GiftClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        GiftClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // 送礼物
            if (activity.giftFragment == null) {
                activity.giftFragment = new IM1V1GiftFragment();
            }
            // Re-targets the fragment on each click with the user's id, getTengxuncode and
            // "master", so a reused instance does not keep an earlier user.
            activity.giftFragment.setUserid(activity.userData.getData().getId() + "", activity.userData.getData().getTengxuncode() + "", "master");
            activity.giftFragment.show(activity.getSupportFragmentManager());
        }
    }
