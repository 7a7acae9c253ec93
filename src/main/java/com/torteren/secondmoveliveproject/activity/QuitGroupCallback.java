/*
 * Logs the outcome of leaving an IM group through the Tencent IM SDK's V2TIMCallback, writing
 * either the error code and message or a success marker to the error log.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;

final class QuitGroupCallback implements V2TIMCallback {
        final RoomInfoCallback roomInfoCallback;

        QuitGroupCallback(RoomInfoCallback roomInfoCallback) {
            this.roomInfoCallback = roomInfoCallback;
        }

        @Override
        public final void onError(int code, String error) {
            Log.e("===退出该群==", "=onError=" + code + "===" + error);
        }

        @Override
        public final void onSuccess() {
            Log.e("===退出该群==", "=onSuccess=");
        }
    }
