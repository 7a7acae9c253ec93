// Stand-in for the TRTC SDK's engine (not served by the registry): a device and a renderer are not
// rebuilt. It keeps the room state and answers the listener in the order the real engine does
// (enter room, first frames, exit room), on the main thread; it sends and draws nothing. There are
// no remote users in one process, so remote-user events come only through the app's own IM layer.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashSet;
import java.util.Set;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final Set<String> playing = new HashSet<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        post(l -> l.onEnterRoom(1));
    }

    public void exitRoom() {
        if (params == null) {
            return;
        }
        params = null;
        playing.clear();
        post(l -> l.onExitRoom(0));
    }

    // Camera and microphone: there is no device; these only let the callers run.
    public void switchRole(int role) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        post(l -> l.onFirstVideoFrame("", TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, 0, 0));
    }

    public void stopLocalPreview() {
    }

    public void switchCamera() {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        if (playing.add(userId)) {
            post(l -> l.onFirstVideoFrame(userId, streamType, 0, 0));
        }
    }

    public void stopRemoteView(String userId, int streamType) {
        playing.remove(userId);
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    private interface Event {
        void send(TRTCCloudListener listener);
    }

    private void post(Event event) {
        main.post(() -> {
            if (listener != null) {
                event.send(listener);
            }
        });
    }
}
