/*
 * On click, dismisses the rightMorePopup and then leaves the live room through the activity's
 * exitRoom, in that order.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class ExitRoomClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        ExitRoomClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.rightMorePopup.dismiss();
            activity.exitRoom();



        }
    }
