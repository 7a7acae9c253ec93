/*
 * Screen-side seat state, built from the engine's seat reports plus user details; it is
 * Serializable so the seat list can go into an Intent, which needs every field to be serializable
 * too.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base;

import java.io.Serializable;

/**
 * One seat as the room screen shows it: who sits on it, taken / closed / muted, and whether it is picked in the
 * gift panel. The seat list travels to the member picker in an Intent.
 */
public class SeatItem implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;
    public String userDefined;
    public boolean isUsed;
    public boolean isClose;
    public boolean isMute;
    public boolean isGifsSend;
    public String seatPosition;
}
