/*
 * Callbacks that VoiceLiveManager makes as the room changes; it holds one listener at a time and
 * skips every event while none is set.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom;

import java.util.List;

/**
 * What the voice-room engine tells the room screen: members joining and leaving, the seats, room messages and
 * seat invitations.
 */
public interface RoomEventListener {

    /**
     * Fired for the local user once entering succeeds, with the name and avatar given to
     * setSelfProfile.
     */
    void onUserJoinedRoom(RoomInfo.RoomMember user);

    void onUserLeftRoom(RoomInfo.RoomMember user);

    void onRoomDisbanded(String roomId);

    void onRoomInfoChange(RoomInfo.RoomDetail roomDetail);

    void onSeatListChange(List<RoomInfo.SeatInfo> seatInfoList);

    void onCustomMessage(String message, RoomInfo.RoomMember sender);

    /**
     * position is the seat index; the member carries only a user id.
     */
    void onUserOnWheat(int position, RoomInfo.RoomMember user);

    void onUserOffWheat(int position, RoomInfo.RoomMember user);

    void onSeatMuteChanged(int position, boolean isMuted);

    void onSeatLockChanged(int position, boolean isLocked);

    /**
     * inviteID comes from the signal's "cmd" field and seatNumber from its "content" field.
     */
    void onInviteReceived(String inviterId, String inviterName, String inviteID, String seatNumber);

    void onInviteAccepted(String inviteeId, String message);

    void onInviteRejected(String inviteeId, String message);
}
