/*
 * Chains two asynchronous steps. When the earlier room call succeeds, it starts publishing this
 * user's stream, and link mic is marked on only if publishing also succeeds. A failure at either
 * step stops link mic, re-enables the button, restores its background and toasts that step's error
 * message.
 */
package com.torteren.secondmoveliveproject.activity;

import android.widget.Toast;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;

final class LinkMicStreamCallback implements GroupMessenger.RoomCallback {
    final VideoLiveRoomAudienceActivity activity;

    LinkMicStreamCallback(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int i, String s) {
        if (i == 0) {
            // The stream id is the login code plus "_stream", so a login code of abc publishes as
            // abc_stream.
            activity.roomManager.startPublish(activity.loginCode + "_stream", new GroupMessenger.RoomCallback() {
                @Override
                public void onResult(int i2, String s2) {
                    if (i2 == 0) {
                        activity.linkMicButton.setEnabled(true);
                        activity.linkMicOn = true;
                    } else {
                        activity.stopLinkMic();
                        activity.linkMicButton.setEnabled(true);
                        activity.linkMicButton.setBackgroundResource(R.drawable.trtcliveroom_linkmic_on);
                        Toast.makeText(activity, activity.getString(R.string.trtcliveroom_fail_link_mic, s2), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            activity.stopLinkMic();
            activity.linkMicButton.setEnabled(true);
            activity.linkMicButton.setBackgroundResource(R.drawable.trtcliveroom_linkmic_on);
            Toast.makeText(activity, activity.getString(R.string.trtcliveroom_fail_link_mic, s), Toast.LENGTH_SHORT).show();
        }
    }
}
