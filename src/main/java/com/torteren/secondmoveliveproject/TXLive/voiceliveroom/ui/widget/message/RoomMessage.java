/*
 * Mutable data holder for one room chat message, shown by MessageAdapter.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.message;

public final class RoomMessage {
    public String tag;
    public String userId;
    public String userName;
    public String content;
    public int type;
}
