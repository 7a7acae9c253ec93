/*
 * Wraps one ImInviteZoneMessage payload so it can be passed as an event.
 */
package com.by.im.event;

import com.by.im.message.ImInviteZoneMessage;

public class OpenZoneEvent {
    public ImInviteZoneMessage bean;

    public OpenZoneEvent(ImInviteZoneMessage bean) {
        this.bean = bean;
    }
}
