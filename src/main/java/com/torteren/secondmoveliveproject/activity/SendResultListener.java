/*
 * Receives the outcome of a group message sent by SendMessageCallback. A nonzero result code is
 * logged as an error together with its message text, and code 0 passes silently.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;

class SendResultListener implements GroupMessenger.RoomCallback {
    private final SendMessageCallback callback;

    SendResultListener(SendMessageCallback sendMessageCallback) {
        this.callback = sendMessageCallback;
    }

    @Override
    public final void onResult(int i, String str) {
        if (i != 0) {
            Log.e("==发送消息失败==", i + "====" + str);
        }
    }
}
