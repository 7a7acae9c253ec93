/*
 * Contract for processing one received push message, given a Context and a PushCallback that may
 * be null.
 */
package com.heytap.mcssdk.callback;

import android.content.Context;

import com.heytap.msp.push.listener.PushCallback;
import com.heytap.msp.push.message.PushMessage;

public interface MessageCallback {
    void handleMessage(Context context, PushMessage pushMessage, PushCallback pushCallback);
}
