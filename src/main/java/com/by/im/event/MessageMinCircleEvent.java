/*
 * Wraps a single circle id string so it can travel as an event.
 */
package com.by.im.event;

public class MessageMinCircleEvent {

    public String circleId;

    public MessageMinCircleEvent(String id) {
        this.circleId = id;
    }
}
