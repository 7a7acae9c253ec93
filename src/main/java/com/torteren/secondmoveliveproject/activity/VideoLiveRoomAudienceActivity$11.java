/*
 * Room-join result callback: on error code 0 it loads the member list and then the video link-mic
 * members; any other code shows a long toast and exits the room.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.room.GroupMessenger;

        final class VideoLiveRoomAudienceActivity$11 implements  GroupMessenger.RoomCallback {
            final VideoLiveRoomAudienceActivity activity;

            VideoLiveRoomAudienceActivity$11(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public  void onResult(int error, String errorMsg) {
                // Only 0 counts as success, so every non-zero code leaves without loading any
                // members.
                if (error == 0) {
                    activity.loadRoomMemberList();
                    activity.getVideoLinkMicMember();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showLong("主播未上线");
                    activity.exitRoom();
                }
            }
        }
