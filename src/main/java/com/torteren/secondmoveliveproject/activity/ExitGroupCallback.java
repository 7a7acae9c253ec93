/*
 * Callback for an IM SDK group-exit request that only logs the outcome: the error code and message
 * on failure, or a marker on success, with no UI change.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;

final class ExitGroupCallback implements V2TIMCallback {
    final VideoLiveRoomAudienceActivity activity;

    ExitGroupCallback(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        Log.e("===退出该群==", "=onError=" + i + "===" + s);

    }

    @Override
    public void onSuccess() {
        Log.e("===退出该群==", "=onSuccess=");
    }
}
