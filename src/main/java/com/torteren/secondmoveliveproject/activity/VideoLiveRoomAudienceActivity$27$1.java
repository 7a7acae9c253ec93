/*
 * Send callback for the type-7 message built in VideoLiveRoomAudienceActivity$27: it logs the
 * error code and text when sending fails and does nothing on success.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.room.GroupMessenger;

        final class VideoLiveRoomAudienceActivity$27$1 implements GroupMessenger.RoomCallback
        {
            /**
             * The creating HTTP callback, passed in as this when the callback is constructed.
             */
            final VideoLiveRoomAudienceActivity$27 parent;

            VideoLiveRoomAudienceActivity$27$1(VideoLiveRoomAudienceActivity$27 callback)
            {
                parent = callback;
            }

            @Override
            public void onResult(int error, String errorMsg)
            {
                if (error != 0) {
                    //发送失败
                    Log.e("==发送消息失败==",error+"===="+errorMsg);
                }
            }
        }
