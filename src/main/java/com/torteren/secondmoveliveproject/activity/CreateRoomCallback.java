/*
 * Receives the result of creating the live room: code 0 marks the room active and starts the live
 * stream, while any other code exits the room instead.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;

final class CreateRoomCallback implements GroupMessenger.RoomCallback {
        final VideoLiveRoomMasterActivity activity;

        CreateRoomCallback(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onResult(int code, String msg) {
            if (code == 0) {
                activity.roomActive = true;
                activity.startLiveStream();
            } else {
                activity.exitRoom();
                String.format("创建直播间错误, code=%s,error=%s", code, msg);
            }
            // Runs after both branches, so roomStarted is false once any result has arrived.
            activity.roomStarted = false;
        }
    }
