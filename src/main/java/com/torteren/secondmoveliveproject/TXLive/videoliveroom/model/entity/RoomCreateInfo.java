/*
 * createRoom uses roomName as the IM group name; coverUrl is carried alongside.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity;

/**
 * What the host gives when creating the video room.
 */
public class RoomCreateInfo {
    public String roomName;
    public String coverUrl;
}
