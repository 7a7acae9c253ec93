/*
 * Runs one voice room at a time on top of Tencent IM and TRTC. enterRoom joins the group,
 * registers the group and message listeners, enters the TRTC audio room and then loads the seat
 * attributes. Every later seat change arrives as an attribute change, goes through onSeatsChanged
 * into the seats field and becomes RoomEventListener calls. Seat operations never edit seats
 * directly: they write one attribute with setSeat and rely on that change coming back. exitRoom
 * frees the local user's seat, removes the listeners and leaves TRTC and the group; groupId marks
 * whether a room is active.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.room.util.AttributeMapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The voice-room engine (one for the app). The room is the IM group whose id is the room number: entering joins
 * it and the TRTC room of the same number; the seats are the group's attributes (AttributeMapper); room messages
 * are the group's custom messages; seat invitations travel as custom messages carrying a "voiceRoomSignal".
 */
public class VoiceLiveManager extends VoiceRoomManager {

    /**
     * Key that marks a group custom message as a seat-invitation signal; its value is the action
     * ("invite", "accept" or "reject"), and "to" names the one user the signal is for.
     */
    private static final String SIGNAL = "voiceRoomSignal";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static VoiceLiveManager instance;

    /**
     * Carries only the room's audio; membership, seats and messages go through IM.
     */
    private final TRTCCloud trtcCloud;
    /**
     * May be null; events are then dropped, though seats is still kept up to date.
     */
    private RoomEventListener listener;
    /**
     * Number of the active room, used as the IM group id, or null when there is none; the IM
     * listeners ignore any group that does not match it.
     */
    private String groupId;
    private String selfName;
    private String selfAvatar;
    private String selfDefined;
    /**
     * Last known seat list, indexed by seat; onSeatsChanged compares each new list against it to
     * find what changed.
     */
    private List<SeatAttribute> seats = new ArrayList<>();

    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
            // groupID is the receiver of equals because groupId is null between rooms.
            if (groupID.equals(groupId)) {
                onSeatsChanged(AttributeMapper.fromAttributeMap(groupAttributeMap));
            }
        }
    };

    private final V2TIMSimpleMsgListener messageListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (groupID.equals(groupId) && listener != null) {
                // The payload is decoded as UTF-8 to match how sendRoomCustomMsg encodes it.
                onRoomMessage(new String(customData, StandardCharsets.UTF_8), member(sender.getUserID(), sender.getNickName(), sender.getFaceUrl()));
            }
        }
    };

    private VoiceLiveManager(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
    }

    public static synchronized VoiceLiveManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity; contexts passed
            // on later calls are ignored.
            instance = new VoiceLiveManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void setListener(RoomEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelfProfile(String userName, String avatarUrl, String userDefined) {
        // Name and avatar are kept for the local onUserJoinedRoom event, and userDefined for
        // getUserInfoList; only the nickname and face go to the IM profile, with no result
        // callback.
        selfName = userName;
        selfAvatar = avatarUrl;
        selfDefined = userDefined;
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarUrl);
        V2TIMManager.getInstance().setSelfInfo(info, null);
    }

    /** The host opens the room: the IM group of the room's number is made under the room's name, then entered. */
    @Override
    public void createRoom(int roomId, RoomInfo.RoomParam param, ActionCallback callback) {
        // The group id is the room number. On success enterRoom answers the same callback, so it
        // fires once, with either the create error or the enter result.
        V2TIMManager.getInstance().createGroup("AVChatRoom", String.valueOf(roomId), param.roomName, new V2TIMValueCallback<String>() {
            @Override
            public void onError(int code, String desc) {
                callback.onActionResult(code, desc);
            }

            @Override
            public void onSuccess(String groupID) {
                enterRoom(roomId, callback);
            }
        });
    }

    /** The host closes the room: leaves it like any member (the room itself is closed by the app's server). */
    @Override
    public void destroyRoom(ActionCallback callback) {
        exitRoom(callback);
    }

    @Override
    public void enterRoom(int roomId, ActionCallback callback) {
        // Set before the join so setSeat and the listeners already see the new room.
        groupId = String.valueOf(roomId);
        // Cleared so the first attribute load reports every taken seat as newly taken.
        seats = new ArrayList<>();
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                callback.onActionResult(code, desc);
            }

            @Override
            public void onSuccess() {
                // The listeners are added only after the join succeeds; exitRoom removes them.
                V2TIMManager.getInstance().addGroupListener(groupListener);
                V2TIMManager.getInstance().addSimpleMsgListener(messageListener);
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.roomId = roomId;
                // The IM login id doubles as the TRTC user id.
                params.userId = self();
                trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
                // Success is reported before the seat attributes arrive, so the seat list may be
                // empty until getGroupAttributes returns.
                callback.onActionResult(0, "success");
                if (listener != null) {
                    listener.onUserJoinedRoom(member(self(), selfName, selfAvatar));
                    // The room's number is its owner's IM id (the room screens compare it with the login code).
                    RoomInfo.RoomDetail detail = new RoomInfo.RoomDetail();
                    detail.ownerId = String.valueOf(roomId);
                    listener.onRoomInfoChange(detail);
                }
                // A null key list asks for every attribute. A failure is ignored, and seats stays
                // empty until the next attribute change.
                V2TIMManager.getGroupManager().getGroupAttributes(groupId, null, new V2TIMValueCallback<Map<String, String>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(Map<String, String> map) {
                        onSeatsChanged(AttributeMapper.fromAttributeMap(map));
                    }
                });
            }
        });
    }

    @Override
    public void exitRoom(ActionCallback callback) {
        // When not in a room, this succeeds at once because there is nothing to undo.
        if (groupId == null) {
            callback.onActionResult(0, "success");
            return;
        }
        // The seat is freed while groupId is still set, because setSeat writes to groupId; the
        // write has no callback and is not awaited.
        int mySeat = mySeatIndex();
        if (mySeat >= 0) {
            setSeat(mySeat, 0, seats.get(mySeat).mute, "", null);
        }
        // Copied because groupId is cleared before the asynchronous quit.
        String room = groupId;
        groupId = null;
        // Removed first so no seat or message event from the old room reaches the listener.
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        V2TIMManager.getInstance().removeSimpleMsgListener(messageListener);
        // Audio stops before leaving TRTC; the callback then reports only the result of quitting
        // the group.
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
        V2TIMManager.getInstance().quitGroup(room, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                callback.onActionResult(code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onActionResult(0, "success");
            }
        });
    }

    @Override
    public void sendRoomCustomMsg(String data, ActionCallback callback) {
        // -1 marks a local refusal, not an IM error.
        if (groupId == null) {
            callback.onActionResult(-1, "not in a room");
            return;
        }
        V2TIMManager.getInstance().sendGroupCustomMessage(data.getBytes(StandardCharsets.UTF_8), groupId,
                0, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        callback.onActionResult(code, desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        callback.onActionResult(0, "success");
                    }
                });
    }

    @Override
    public void enterSeat(int seatIndex, ActionCallback callback) {
        // An index past the known list counts as an empty, unmuted seat. With 4 seats known, seat
        // 6 is free, and writing it makes the next list 7 long, with seats 4 and 5 empty.
        SeatAttribute seat = seatIndex < seats.size() ? seats.get(seatIndex) : new SeatAttribute();
        if (seat.status != 0) {
            callback.onActionResult(-1, seat.status == 1 ? "seat is taken" : "seat is closed");
            return;
        }
        int mySeat = mySeatIndex();
        // Any seat already held is freed first, as a separate write without a callback, so the two
        // writes can land apart.
        if (mySeat >= 0) {
            setSeat(mySeat, 0, seats.get(mySeat).mute, "", null);
        }
        // The callback answers only this second write.
        setSeat(seatIndex, 1, seat.mute, self(), callback);
    }

    @Override
    public void leaveSeat(ActionCallback callback) {
        int mySeat = mySeatIndex();
        // mySeatIndex reads seats, so this reflects the last reported list, not writes still in
        // flight.
        if (mySeat < 0) {
            callback.onActionResult(-1, "not on a seat");
            return;
        }
        setSeat(mySeat, 0, seats.get(mySeat).mute, "", callback);
    }

    @Override
    public void closeSeat(int seatIndex, boolean isClose, ActionCallback callback) {
        SeatAttribute seat = seatIndex < seats.size() ? seats.get(seatIndex) : new SeatAttribute();
        // Closing or opening always clears the user and keeps the mute flag; whoever sat there is
        // later reported as leaving the seat.
        setSeat(seatIndex, isClose ? 2 : 0, seat.mute, "", callback);
    }

    @Override
    public void muteSeat(int seatIndex, boolean isMute, ActionCallback callback) {
        SeatAttribute seat = seatIndex < seats.size() ? seats.get(seatIndex) : new SeatAttribute();
        // Keeps status and user, so only the mute flag changes.
        setSeat(seatIndex, seat.status, isMute, seat.user, callback);
    }

    @Override
    public void kickSeat(int seatIndex, ActionCallback callback) {
        SeatAttribute seat = seatIndex < seats.size() ? seats.get(seatIndex) : new SeatAttribute();
        // Empties the seat but keeps it muted if it was muted.
        setSeat(seatIndex, 0, seat.mute, "", callback);
    }

    /** The host puts a user on an empty seat. */
    @Override
    public void pickSeat(int seatIndex, String userId, ActionCallback callback) {
        SeatAttribute seat = seatIndex < seats.size() ? seats.get(seatIndex) : new SeatAttribute();
        if (seat.status != 0) {
            callback.onActionResult(-1, seat.status == 1 ? "seat is taken" : "seat is closed");
            return;
        }
        // Same empty-seat check as enterSeat, but the local user's own seat is left alone.
        setSeat(seatIndex, 1, seat.mute, userId, callback);
    }

    @Override
    public void acceptInvitation(String inviterId) {
        // The reply goes to the inviter by id with empty content; the result of the send is
        // discarded.
        sendSignal("accept", inviterId, "");
    }

    @Override
    public void rejectInvitation(String inviterId) {
        sendSignal("reject", inviterId, "");
    }

    @Override
    public void getUserInfoList(List<String> userIdList, UserListCallback callback) {
        // Null or empty input answers at once with code 0 and an empty list, without asking IM.
        if (userIdList == null || userIdList.isEmpty()) {
            callback.onCallback(0, new ArrayList<>());
            return;
        }
        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                callback.onCallback(code, new ArrayList<>());
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                List<RoomInfo.RoomMember> members = new ArrayList<>();
                for (V2TIMUserFullInfo info : infos) {
                    RoomInfo.RoomMember m = member(info.getUserID(), info.getNickName(), info.getFaceUrl());
                    // The local user's entry uses the userDefined from setSelfProfile; other users
                    // get their IM profile signature.
                    m.userDefined = info.getUserID().equals(self()) ? selfDefined : info.getSelfSignature();
                    members.add(m);
                }
                callback.onCallback(0, members);
            }
        });
    }

    @Override
    public void openMic() {
        // Only onSeatsChanged closes the mic on its own, when the local user leaves a seat;
        // opening it is left to the caller.
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
    }

    @Override
    public void closeMic() {
        trtcCloud.stopLocalAudio();
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        // Affects playback only; what others hear from the local user is unchanged.
        trtcCloud.muteAllRemoteAudio(mute);
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return trtcCloud.getAudioEffectManager();
    }

    private String self() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /**
     * Returns the first taken seat that names the local user, or -1 when no seat does or no user
     * is logged in.
     */
    private int mySeatIndex() {
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).status == 1 && self() != null && self().equals(seats.get(i).user)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Writes only the attribute for index, so other seats are untouched. seats is not changed
     * here; it follows only through onSeatsChanged. With a null callback the result is dropped.
     */
    private void setSeat(int index, int status, boolean mute, String user, ActionCallback callback) {
        SeatAttribute seat = new SeatAttribute();
        seat.status = status;
        seat.mute = mute;
        seat.user = user;
        V2TIMManager.getGroupManager().setGroupAttributes(groupId, AttributeMapper.toAttributeMap(index, seat), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onActionResult(code, desc);
            }

            @Override
            public void onSuccess() {
                if (callback != null) callback.onActionResult(0, "success");
            }
        });
    }

    /**
     * Tells the listener the new seat list, then each change against the last one: users on and off the seats,
     * mute and close.
     */
    private void onSeatsChanged(List<SeatAttribute> newSeats) {
        // Swapped before the listener check so seats stays current even when there is no listener.
        List<SeatAttribute> old = seats;
        seats = newSeats;
        if (listener == null) {
            return;
        }
        List<RoomInfo.SeatInfo> infos = new ArrayList<>();
        for (SeatAttribute seat : newSeats) {
            RoomInfo.SeatInfo info = new RoomInfo.SeatInfo();
            info.status = seat.status;
            info.mute = seat.mute;
            // userId is given only for taken seats, whatever user a closed or empty seat still
            // holds.
            info.userId = seat.status == 1 ? seat.user : null;
            infos.add(info);
        }
        listener.onSeatListChange(infos);
        for (int i = 0; i < newSeats.size(); i++) {
            SeatAttribute now = newSeats.get(i);
            // Seats beyond the old list are compared against an empty seat, so a newly seen taken
            // seat counts as someone coming on.
            SeatAttribute before = i < old.size() ? old.get(i) : new SeatAttribute();
            String userBefore = before.status == 1 ? before.user : null;
            String userNow = now.status == 1 ? now.user : null;
            // A change of sitter gives both events, off then on: seat 2 going from A to B reports
            // A leaving, then B arriving.
            if (userBefore != null && !userBefore.equals(userNow)) {
                // Losing a seat turns off the local user's mic.
                if (userBefore.equals(self())) closeMic();
                listener.onUserOffWheat(i, member(userBefore, null, null));
            }
            if (userNow != null && !userNow.equals(userBefore)) {
                listener.onUserOnWheat(i, member(userNow, null, null));
            }
            if (now.mute != before.mute) {
                listener.onSeatMuteChanged(i, now.mute);
            }
            // Fires only when the seat's closed state flips; going from taken to empty is not a
            // lock change.
            if ((now.status == 2) != (before.status == 2)) {
                listener.onSeatLockChanged(i, now.status == 2);
            }
        }
    }

    private void onRoomMessage(String text, RoomInfo.RoomMember sender) {
        JsonObject signal = null;
        try {
            // Text that is not JSON, and JSON that is not an object, both throw here and are
            // passed on as plain messages.
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            if (json.has(SIGNAL)) signal = json;
        } catch (RuntimeException ignored) {
        }
        if (signal == null) {
            listener.onCustomMessage(text, sender);
            return;
        }
        // A signal meant for another user is dropped, not shown as chat.
        if (!signal.has("to") || !signal.get("to").getAsString().equals(self())) {
            return;
        }
        String action = signal.get(SIGNAL).getAsString();
        String content = signal.has("content") ? signal.get("content").getAsString() : "";
        if (action.equals("invite")) {
            String cmd = signal.has("cmd") ? signal.get("cmd").getAsString() : "";
            // The invitation id comes from "cmd" and the seat number from "content"; any action
            // other than these three is ignored.
            listener.onInviteReceived(sender.userId, sender.userName, cmd, content);
        } else if (action.equals("accept")) {
            listener.onInviteAccepted(sender.userId, content);
        } else if (action.equals("reject")) {
            listener.onInviteRejected(sender.userId, content);
        }
    }

    private void sendSignal(String action, String to, String content) {
        JsonObject json = new JsonObject();
        json.addProperty(SIGNAL, action);
        json.addProperty("to", to);
        json.addProperty("content", content);
        // Goes out as an ordinary room message, so every member receives it and filters on "to";
        // no "cmd" field is added.
        sendRoomCustomMsg(new Gson().toJson(json), (code, msg) -> {
        });
    }

    /**
     * userDefined is left null.
     */
    private static RoomInfo.RoomMember member(String userId, String name, String avatar) {
        RoomInfo.RoomMember m = new RoomInfo.RoomMember();
        m.userId = userId;
        m.userName = name;
        m.userAvatar = avatar;
        return m;
    }
}
