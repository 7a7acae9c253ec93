/*
 * Holds an integer type, the redId and senderId strings and an isSelf flag, each assigned by the
 * single constructor.
 */
package com.by.im.event;

/**
 * <p>
 *      CrazyAdventureEvent
 * </p>
 */
public class CrazyAdventureEvent {
    public int type;
    public String redId,senderId;
    public boolean isSelf;

    public CrazyAdventureEvent(int type, String redId, String senderId, boolean isSelf) {
        this.type = type;
        this.redId = redId;
        this.senderId = senderId;
        this.isSelf = isSelf;
    }
}
