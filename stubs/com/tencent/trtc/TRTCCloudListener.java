// Stand-in for the TRTC SDK's event listener (not served by the registry).
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** result > 0: time taken to enter, in ms; result < 0: error code. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    /** userId null or empty: the local camera's first frame. */
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
    }
}
