/*
 * Handles the result of this audience member's link-mic request. On code 0 it stops the repeating
 * toast, shows the acceptance message and starts the link-mic preview. On failure it shows the
 * error and puts the link-mic button back to enabled, off and its original background.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;

final class LinkMicRequestCallback implements GroupMessenger.RoomCallback {
    final VideoLiveRoomAudienceActivity activity;

    LinkMicRequestCallback(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String error) {
        if (code == 0) {
            activity.stopRepeatingToast();
            com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(R.string.trtcliveroom_anchor_accept_link_mic));
            activity.startLinkMicPreview();
        } else {
            // Code -1 shows the error text as it is; every other failure code wraps it in the
            // request-failed string resource.
            if (code == -1) {
                com.blankj.utilcode.util.ToastUtils.showShort(error);
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(R.string.trtcliveroom_error_request_link_mic, error));
            }
            activity.linkMicButton.setEnabled(true);
            activity.stopRepeatingToast();
            activity.linkMicOn = false;
            activity.linkMicButton.setBackgroundResource(R.drawable.trtcliveroom_linkmic_on);
        }
    }
}
