// Stand-in for the TRTC SDK's TRTCCloud (not served by the registry): there is no audio device or
// network; it keeps the room, microphone and speaker states and plays nothing.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.liteav.audio.TXAudioEffectManager;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private int roomId;
    private boolean localAudio;
    private boolean remoteAudioMuted;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    /**
     * Only the room id is kept: no connection is made and no onEnterRoom callback reaches a
     * listener, unlike the TRTC SDK, which reports the room entry to its listener.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        roomId = params.roomId;
    }

    public void exitRoom() {
        roomId = 0;
        localAudio = false;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }
}
