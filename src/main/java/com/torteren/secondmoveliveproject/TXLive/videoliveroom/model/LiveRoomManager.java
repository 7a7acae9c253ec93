package com.torteren.secondmoveliveproject.TXLive.videoliveroom.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomCreateInfo;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomMemberInfo;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The video-room engine (one for the app). The room is the IM group whose id is the room number and
 * the TRTC room of the same number; chat goes out as the group's custom messages; link-mic and PK
 * requests travel as one-to-one custom messages carrying a "videoRoomSignal".
 */
public class LiveRoomManager {

    private static final String SIGNAL = "videoRoomSignal";
    private static final String DANMU = "danmuType";
    private static LiveRoomManager instance;

    private final TRTCCloud trtcCloud;
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final Map<String, TXCloudVideoView> playViews = new HashMap<>();
    private RoomEventListener listener;
    private String groupId;
    private String streamId;
    private boolean active;
    private boolean mirror;
    private boolean frontCamera = true;
    private int audioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
    private TXCloudVideoView previewView;
    private GroupMessenger.RoomCallback pkAnswer;

    private final V2TIMSimpleMsgListener messageListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (listener == null || !groupID.equals(groupId)) {
                return;
            }
            String text = new String(customData, StandardCharsets.UTF_8);
            RoomMemberInfo member = member(sender.getUserID(), sender.getNickName(), sender.getFaceUrl());
            try {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                if (json.has(DANMU)) {
                    listener.onDanmuMessageReceived(json.get(DANMU).getAsString(), json.get("content").getAsString(), member);
                    return;
                }
            } catch (RuntimeException notJson) {
                // a plain chat line
            }
            listener.onMessageReceived(text, member);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            if (listener == null) {
                return;
            }
            JsonObject json;
            try {
                json = JsonParser.parseString(new String(customData, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException notSignal) {
                return;
            }
            if (!json.has(SIGNAL)) {
                return;
            }
            RoomMemberInfo member = member(sender.getUserID(), sender.getNickName(), sender.getFaceUrl());
            switch (json.get(SIGNAL).getAsString()) {
                case "requestLinkMic":
                    listener.showLinkMicRequestDialog(member, 15000);
                    break;
                case "requestPk":
                    listener.showPkRequestDialog(member, 15000);
                    break;
                case "stopLinkMic":
                    listener.onUserLinkStopped(member);
                    listener.onRemoteUserLeft(member.userId);
                    break;
                case "acceptPk":
                    listener.onPkStarted();
                    break;
                case "refusePk":
                    if (pkAnswer != null) {
                        pkAnswer.onResult(-1, json.get("content").getAsString());
                        pkAnswer = null;
                    }
                    break;
                case "stopPk":
                    listener.onPkEnded();
                    break;
                default:
                    break;
            }
        }
    };

    private LiveRoomManager(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
    }

    public static synchronized LiveRoomManager sharedInstance(Context context) {
        if (instance == null) {
            instance = new LiveRoomManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setRoomEventListener(RoomEventListener listener) {
        this.listener = listener;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return trtcCloud.getAudioEffectManager();
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setAudioQuality(int quality) {
        audioQuality = quality;
    }

    public void startCameraPreview(TXCloudVideoView view, GroupMessenger.RoomCallback callback) {
        previewView = view;
        if (callback != null) {
            callback.onResult(0, "success");
        }
    }

    public void stopCameraPreview() {
        previewView = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /**
     * Creates the room's IM group (id = room number), enters the TRTC room as its anchor and reports
     * the host itself as entered.
     */
    public void createRoom(int roomId, RoomCreateInfo info, GroupMessenger.RoomCallback callback) {
        String id = String.valueOf(roomId);
        V2TIMManager.getInstance().createGroup("AVChatRoom", id, info.roomName, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupID) {
                enter(roomId);
                callback.onResult(0, "success");
            }

            @Override
            public void onError(int code, String desc) {
                callback.onResult(code, desc);
            }
        });
    }

    private void enter(int roomId) {
        groupId = String.valueOf(roomId);
        active = true;
        V2TIMManager.getInstance().addSimpleMsgListener(messageListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.roomId = roomId;
        params.userId = V2TIMManager.getInstance().getLoginUser();
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        if (listener != null) {
            listener.onSelfEnterRoom(member(params.userId, null, null));
        }
    }

    public void startPublish(String streamId, GroupMessenger.RoomCallback callback) {
        this.streamId = streamId;
        trtcCloud.startLocalAudio(audioQuality);
        callback.onResult(0, "success");
    }

    public void exitRoom(GroupMessenger.RoomCallback callback) {
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
        playViews.clear();
        streamId = null;
        active = false;
        V2TIMManager.getInstance().removeSimpleMsgListener(messageListener);
        if (groupId == null) {
            callback.onResult(0, "success");
            return;
        }
        String room = groupId;
        groupId = null;
        V2TIMManager.getInstance().quitGroup(room, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onResult(0, "success");
            }

            @Override
            public void onError(int code, String desc) {
                callback.onResult(code, desc);
            }
        });
    }

    public void startPlay(String userId, TXCloudVideoView view, GroupMessenger.RoomCallback callback) {
        playViews.put(userId, view);
        if (callback != null) {
            callback.onResult(0, "success");
        }
    }

    public void stopPlay(String userId) {
        playViews.remove(userId);
    }

    public void muteLocalAudio(boolean mute) {
        if (mute) {
            trtcCloud.stopLocalAudio();
        } else {
            trtcCloud.startLocalAudio(audioQuality);
        }
    }

    public void muteAllRemoteAudio(boolean mute) {
        trtcCloud.muteAllRemoteAudio(mute);
    }

    /** A chat line or notice (JSON of RoomMessageDataBean.MessageDataBean) to the whole room. */
    public void sendGroupMessage(String data, GroupMessenger.RoomCallback callback) {
        if (groupId == null) {
            callback.onResult(-1, "not in room");
            return;
        }
        V2TIMManager.getInstance().sendGroupCustomMessage(data.getBytes(StandardCharsets.UTF_8), groupId, 0,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        callback.onResult(0, "success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onResult(code, desc);
                    }
                });
    }

    public void sendMessage(String data, GroupMessenger.RoomCallback callback) {
        sendGroupMessage(data, callback);
    }

    /** A danmaku of the given type; receivers get it through onDanmuMessageReceived. */
    public void sendCustomMessage(String type, String content, GroupMessenger.RoomCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty(DANMU, type);
        json.addProperty("content", content);
        sendGroupMessage(json.toString(), callback);
    }

    public void responseLinkMic(String userId, boolean agree, String reason) {
        sendSignal(agree ? "acceptLinkMic" : "refuseLinkMic", userId, reason, null);
        if (agree && listener != null) {
            listener.onRemoteUserJoined(userId);
        }
    }

    public void kickUserOffMic(String userId, GroupMessenger.RoomCallback callback) {
        stopPlay(userId);
        sendSignal("kickLinkMic", userId, "", callback);
    }

    public void requestRoomPk(String roomId, String ownerId, GroupMessenger.RoomCallback callback) {
        pkAnswer = callback;
        sendSignal("requestPk", ownerId, roomId, callback);
    }

    public void responseRoomPk(String userId, boolean agree, String reason) {
        sendSignal(agree ? "acceptPk" : "refusePk", userId, reason, null);
        if (agree && listener != null) {
            listener.onPkStarted();
        }
    }

    private void sendSignal(String action, String to, String content, GroupMessenger.RoomCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty(SIGNAL, action);
        json.addProperty("content", content);
        V2TIMManager.getInstance().sendC2CCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8), to,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        if (callback != null) {
                            callback.onResult(0, "success");
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onResult(code, desc);
                        }
                    }
                });
    }

    private static RoomMemberInfo member(String id, String name, String avatar) {
        RoomMemberInfo member = new RoomMemberInfo();
        member.userId = id;
        member.userName = name;
        member.userAvatar = avatar;
        return member;
    }
}
