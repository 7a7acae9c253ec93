/*
 * Gson stores a seat under these field names, so renaming a field changes the stored JSON.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base;

/**
 * One seat as kept in the room's IM group attributes: status 0 empty, 1 taken, 2 closed; muted; the user on it.
 */
public class SeatAttribute {
    public int status;
    public boolean mute;
    public String user;
}
