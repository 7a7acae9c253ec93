/*
 * Wraps one content string so it can be passed as an event.
 */
package com.by.im.event;

public class SendPickUpEvent {
    public String content;

    public SendPickUpEvent(String content) {
        this.content = content;
    }
}
