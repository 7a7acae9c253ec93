/*
 * A mutable holder for the room state that onRoomInfoChange delivers.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.core.model;

/**
 * The video room's state; roomStatus 3 is PK.
 */
public class LinkMicStateInfo {
    public int roomStatus;
}
