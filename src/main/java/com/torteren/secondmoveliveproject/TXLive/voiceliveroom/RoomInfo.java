/*
 * Plain data holders filled by VoiceLiveManager and passed to RoomEventListener; the fields are
 * public and unchecked.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom;

/**
 * What the voice-room engine reports about a room: its members, its seats and its owner.
 */
public class RoomInfo {

    /**
     * A member of the room's IM group: user id, name, avatar and the profile's custom signature (JSON).
     */
    public static class RoomMember {
        public String userId;
        public String userName;
        public String userAvatar;
        /**
         * Filled only by getUserInfoList; members built for seat and message events leave it null.
         */
        public String userDefined;
    }

    /**
     * One seat: status 0 empty, 1 taken, 2 closed; whether it is muted; who sits on it.
     */
    public static class SeatInfo {
        public int status;
        public boolean mute;
        /**
         * Null unless status is 1.
         */
        public String userId;
    }

    /**
     * The room itself: its owner's user id.
     */
    public static class RoomDetail {
        public String ownerId;
        /**
         * VoiceLiveManager fills only ownerId; ownerName and needRequest stay at their defaults.
         */
        public String ownerName;
        public boolean needRequest;
    }

    /**
     * What the host opens a room with: its name, cover, number of seats and whether a seat must be asked for.
     */
    public static class RoomParam {
        public String roomName;
        public String coverUrl;
        public int seatCount;
        /**
         * createRoom reads only roomName; VoiceLiveManager uses none of the other fields.
         */
        public boolean needRequest;
    }
}
