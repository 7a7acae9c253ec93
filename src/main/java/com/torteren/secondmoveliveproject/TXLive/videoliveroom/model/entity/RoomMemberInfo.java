/*
 * Built by LiveRoomManager from IM sender fields; the name and avatar may be null.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity;

/**
 * A user in the video room: IM id, nick and avatar.
 */
public class RoomMemberInfo {
    public String userId;
    public String userName;
    public String userAvatar;
}
