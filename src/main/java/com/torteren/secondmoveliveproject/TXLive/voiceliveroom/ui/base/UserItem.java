/*
 * Plain row model for SeatListDialog, which shows only userName and hands the whole item back when
 * the row is tapped.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base;

/**
 * One audience member as the host's seat picker shows it; type 0 in the room, 1 on a seat, 2 asking for a seat.
 */
public class UserItem {
    public String userId;
    public String userName;
    public String userAvatar;
    public int type;
}
