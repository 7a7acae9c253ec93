/*
 * Abstract contract that the room screens call, with VoiceLiveManager as its implementation. A
 * screen sets its listener, creates or enters a room, works the seats and messages, then exits.
 * Operations are asynchronous: the callback fires later from SDK results, except for immediate
 * refusals such as not being in a room.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom;

import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.List;

/**
 * The voice-room engine's operations: the room is an IM group, its seats are the group's attributes, its
 * messages are the group's custom messages, and its sound is the TRTC room of the same number.
 * Each operation answers its callback with code 0 on success, else the error code and text.
 */
public abstract class VoiceRoomManager {

    /**
     * Gets code 0 and "success" on success; negative codes are local refusals, and other codes
     * come from the IM SDK.
     */
    public interface ActionCallback {
        void onActionResult(int code, String msg);
    }

    public interface UserListCallback {
        /**
         * On failure, members is an empty list, never null.
         */
        void onCallback(int code, List<RoomInfo.RoomMember> members);
    }

    public abstract void setListener(RoomEventListener listener);

    public abstract void setSelfProfile(String userName, String avatarUrl, String userDefined);

    public abstract void createRoom(int roomId, RoomInfo.RoomParam param, ActionCallback callback);

    public abstract void destroyRoom(ActionCallback callback);

    public abstract void enterRoom(int roomId, ActionCallback callback);

    public abstract void exitRoom(ActionCallback callback);

    public abstract void sendRoomCustomMsg(String data, ActionCallback callback);

    public abstract void enterSeat(int seatIndex, ActionCallback callback);

    public abstract void leaveSeat(ActionCallback callback);

    public abstract void closeSeat(int seatIndex, boolean isClose, ActionCallback callback);

    public abstract void muteSeat(int seatIndex, boolean isMute, ActionCallback callback);

    public abstract void kickSeat(int seatIndex, ActionCallback callback);

    public abstract void pickSeat(int seatIndex, String userId, ActionCallback callback);

    /**
     * Sends the reply only to inviterId; there is no callback for the result of the send.
     */
    public abstract void acceptInvitation(String inviterId);

    public abstract void rejectInvitation(String inviterId);

    public abstract void getUserInfoList(List<String> userIdList, UserListCallback callback);

    public abstract void openMic();

    public abstract void closeMic();

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract TXAudioEffectManager getAudioEffectManager();
}
