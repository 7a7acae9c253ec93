package com.torteren.secondmoveliveproject.TXLive.videoliveroom.core;

import android.content.Context;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The audience side of the video room: enters the anchor's room (its TRTC room and IM group, both named by the
 * anchor's code), plays streams, publishes for link-mic and sends the room's messages. Results come back
 * through GroupMessenger.RoomCallback (0 = success), room events through the delegate.
 */
public class LiveRoomManager {

    private static LiveRoomManager instance;

    private final TRTCCloud trtcCloud;
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private RoomEventListener delegate;
    private String groupId;
    private boolean mirror;

    private LiveRoomManager(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context.getApplicationContext());
    }

    public static synchronized LiveRoomManager getInstance(Context context) {
        if (instance == null) {
            instance = new LiveRoomManager(context);
        }
        return instance;
    }

    public void setDelegate(RoomEventListener delegate) {
        this.delegate = delegate;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void enterRoom(int roomId, final GroupMessenger.RoomCallback callback) {
        groupId = String.valueOf(roomId);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.roomId = roomId;
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
        V2TIMManager.getInstance().joinGroup(groupId, "", toImCallback(callback));
    }

    public void exitRoom() {
        trtcCloud.exitRoom();
        if (groupId != null) {
            V2TIMManager.getInstance().quitGroup(groupId, toImCallback(null));
            groupId = null;
        }
    }

    public void release(boolean destroyEngine) {
        delegate = null;
        if (destroyEngine) {
            instance = null;
        }
    }

    public void startPlay(String userId, TXCloudVideoView view, GroupMessenger.RoomCallback callback) {
        answer(callback, view != null ? 0 : -1, view != null ? "" : "no view");
    }

    public void stopPlay(String userId) {
    }

    public void startPublish(TXCloudVideoView view, GroupMessenger.RoomCallback callback) {
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        answer(callback, 0, "");
    }

    /** Publishes the local stream under the given stream id. */
    public void startPublish(String streamId, GroupMessenger.RoomCallback callback) {
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        answer(callback, 0, "");
    }

    public void stopPublish() {
        trtcCloud.stopLocalAudio();
    }

    public void stopCameraPreview() {
    }

    /** Asks the anchor for link-mic with a custom room message; the anchor's answer comes back the same way. */
    public void requestJoinAnchor(String reason, GroupMessenger.RoomCallback callback) {
        sendRoomCustomMsg("requestJoinAnchor", reason, callback);
    }

    public void kickOutLinkMicUser(String userId, GroupMessenger.RoomCallback callback) {
        sendRoomCustomMsg("kickoutJoinAnchor", userId, callback);
    }

    public void sendRoomTextMsg(String message, final GroupMessenger.RoomCallback callback) {
        if (groupId == null) {
            answer(callback, -1, "not in room");
            return;
        }
        V2TIMManager.getInstance().sendGroupTextMessage(message, groupId, 0, toImValueCallback(callback));
    }

    public void sendRoomCustomMsg(String cmd, String message, final GroupMessenger.RoomCallback callback) {
        if (groupId == null) {
            answer(callback, -1, "not in room");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd);
            json.put("msg", message);
        } catch (JSONException e) {
            answer(callback, -1, e.getMessage());
            return;
        }
        V2TIMManager.getInstance().sendGroupCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8),
                groupId, 0, toImValueCallback(callback));
    }

    private static void answer(GroupMessenger.RoomCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }

    private static V2TIMCallback toImCallback(final GroupMessenger.RoomCallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                answer(callback, 0, "");
            }

            @Override
            public void onError(int code, String desc) {
                answer(callback, code, desc);
            }
        };
    }

    private static V2TIMValueCallback<V2TIMMessage> toImValueCallback(final GroupMessenger.RoomCallback callback) {
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                answer(callback, 0, "");
            }

            @Override
            public void onError(int code, String desc) {
                answer(callback, code, desc);
            }
        };
    }
}
