/*
 * A plain holder; the PK selection panel hands one to onPkSelected for the chosen room.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity;

/**
 * A video room as seen by the host: its number, owner and link/PK state (3 = PK).
 */
public class RoomInfo {
    public String roomId;
    public String ownerId;
    public String ownerName;
    public int roomStatus;
}
