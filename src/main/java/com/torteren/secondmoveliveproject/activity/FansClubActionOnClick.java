/*
 * Click handler that asks the activity to join the fan club and then dismisses the fan club popup,
 * so joining starts before the popup closes.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class FansClubActionOnClick implements View.OnClickListener {
    final VideoLiveRoomAudienceActivity activity;

    FansClubActionOnClick(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.joinFanClub();
        activity.fansClubPopup.dismiss();
    }
}
