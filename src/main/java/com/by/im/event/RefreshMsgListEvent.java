/*
 * Carries no data, so only the event's type itself is meaningful.
 */
package com.by.im.event;

public class RefreshMsgListEvent {
    public RefreshMsgListEvent() {
    }
}
