/*
 * Result handler for the room text message sent after joining the fan club; a nonzero code is only
 * logged together with its error, and success does nothing.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;

final class FansGroupMessageCallback implements GroupMessenger.RoomCallback {
    final JoinFansGroupCallBack owner;

    FansGroupMessageCallback(JoinFansGroupCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String error) {
        if (code != 0) {
            Log.e("==发送坐驾失败==", code + "====" + error);
        }
    }
}
