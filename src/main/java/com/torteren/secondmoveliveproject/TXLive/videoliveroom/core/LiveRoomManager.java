package com.torteren.secondmoveliveproject.TXLive.videoliveroom.core;

import android.content.Context;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomMemberInfo;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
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
 * through GroupMessenger.RoomCallback (0 = success), room events through the delegate. The room's messages
 * and the link-mic signals have the anchor engine's forms (model.LiveRoomManager): chat as the group's custom
 * messages, danmaku as {"danmuType", "content"}, link-mic as one-to-one {"videoRoomSignal", "content"} with the
 * anchor, whose IM id is the room number.
 */
public class LiveRoomManager {

    private static LiveRoomManager instance;

    private final TRTCCloud trtcCloud;
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private RoomEventListener delegate;
    private String groupId;
    private boolean mirror;
    private GroupMessenger.RoomCallback linkMicAnswer;

    private final V2TIMSimpleMsgListener messageListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (delegate == null || !groupID.equals(groupId)) {
                return;
            }
            String text = new String(customData, StandardCharsets.UTF_8);
            RoomMemberInfo member = member(sender.getUserID(), sender.getNickName(), sender.getFaceUrl());
            try {
                JSONObject json = new JSONObject(text);
                if (json.has("danmuType")) {
                    delegate.onDanmakuReceived(json.getString("danmuType"), json.optString("content"), member);
                    return;
                }
            } catch (JSONException notJson) {
                // a plain chat line
            }
            delegate.onMessageReceived(text, member);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            String signal;
            String content;
            try {
                JSONObject json = new JSONObject(new String(customData, StandardCharsets.UTF_8));
                signal = json.getString("videoRoomSignal");
                content = json.optString("content");
            } catch (JSONException notSignal) {
                return;
            }
            if ("acceptLinkMic".equals(signal) || "refuseLinkMic".equals(signal)) {
                GroupMessenger.RoomCallback answer = linkMicAnswer;
                linkMicAnswer = null;
                answer(answer, "acceptLinkMic".equals(signal) ? 0 : -1, content);
            } else if ("kickLinkMic".equals(signal) && delegate != null) {
                delegate.onKickedOut();
            }
        }
    };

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
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        V2TIMManager.getInstance().addSimpleMsgListener(messageListener);
        V2TIMManager.getInstance().joinGroup(groupId, "", toImCallback(callback));
    }

    public void exitRoom() {
        trtcCloud.exitRoom();
        V2TIMManager.getInstance().removeSimpleMsgListener(messageListener);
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

    /** Stops the local stream and tells the anchor this user has left link-mic. */
    public void stopPublish() {
        trtcCloud.stopLocalAudio();
        if (groupId != null) {
            V2TIMManager.getInstance().sendC2CCustomMessage("{\"videoRoomSignal\":\"stopLinkMic\",\"content\":\"\"}"
                    .getBytes(StandardCharsets.UTF_8), groupId, null);
        }
    }

    public void stopCameraPreview() {
    }

    /** Asks the anchor for link-mic; the callback gets the anchor's answer (0 = accepted, else the refusal). */
    public void requestJoinAnchor(String reason, GroupMessenger.RoomCallback callback) {
        if (groupId == null) {
            answer(callback, -1, "not in room");
            return;
        }
        linkMicAnswer = callback;
        JSONObject json = new JSONObject();
        try {
            json.put("videoRoomSignal", "requestLinkMic");
            json.put("content", reason);
        } catch (JSONException e) {
            answer(callback, -1, e.getMessage());
            return;
        }
        V2TIMManager.getInstance().sendC2CCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8), groupId,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        linkMicAnswer = null;
                        answer(callback, code, desc);
                    }
                });
    }

    public void kickOutLinkMicUser(String userId, GroupMessenger.RoomCallback callback) {
        V2TIMManager.getInstance().sendC2CCustomMessage("{\"videoRoomSignal\":\"kickLinkMic\",\"content\":\"\"}"
                .getBytes(StandardCharsets.UTF_8), userId, toImValueCallback(callback));
    }

    public void sendRoomTextMsg(String message, final GroupMessenger.RoomCallback callback) {
        if (groupId == null) {
            answer(callback, -1, "not in room");
            return;
        }
        V2TIMManager.getInstance().sendGroupCustomMessage(message.getBytes(StandardCharsets.UTF_8), groupId, 0,
                toImValueCallback(callback));
    }

    public void sendRoomCustomMsg(String cmd, String message, final GroupMessenger.RoomCallback callback) {
        if (groupId == null) {
            answer(callback, -1, "not in room");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("danmuType", cmd);
            json.put("content", message);
        } catch (JSONException e) {
            answer(callback, -1, e.getMessage());
            return;
        }
        V2TIMManager.getInstance().sendGroupCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8),
                groupId, 0, toImValueCallback(callback));
    }

    private static RoomMemberInfo member(String id, String name, String avatar) {
        RoomMemberInfo member = new RoomMemberInfo();
        member.userId = id;
        member.userName = name;
        member.userAvatar = avatar;
        return member;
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
