/*
 * Implements MessageCallback for data messages: a non-null message with type code 4103 is cast to
 * DataMessage and, when a PushCallback is supplied, a Runnable is handed to ThreadUtils.execute.
 */
package com.heytap.mcssdk.callback;

import android.content.Context;

import com.heytap.mcssdk.util.ThreadUtils;
import com.heytap.msp.push.listener.PushCallback;
import com.heytap.msp.push.message.DataMessage;
import com.heytap.msp.push.message.PushMessage;

public final class DataMessageCallback implements MessageCallback {
    @Override
    public final void handleMessage(Context context, PushMessage pushMessage, PushCallback pushCallback) {
        if (pushMessage == null) {
            return;
        }
        if (pushMessage.getType() == 4103) {
            // The cast relies on 4103 being the code that DataMessage.getType returns.
            DataMessage dataMessage = (DataMessage) pushMessage;
            if (pushCallback != null) {
                ThreadUtils.execute(new Runnable() {

                    @Override
                    public final void run() {
                    }
                });
            }
        }
    }
}
