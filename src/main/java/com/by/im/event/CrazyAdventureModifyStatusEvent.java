/*
 * Posted on EventBus by the crazy-adventure message holder when agree or reject is tapped,
 * bundling the choice with the parsed payload and SDK message.
 */
package com.by.im.event;

import com.by.im.message.ImCrazyAdventureManMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

public class CrazyAdventureModifyStatusEvent {

    /**
     * 1：同意  2：拒绝
     */
    public int isAgree;
    public ImCrazyAdventureManMessage bean;
    public V2TIMMessage v2TIMMessage;
    /**
     * The constructor never sets this, so it stays 0 until a receiver assigns it.
     */
    public int position;

    public CrazyAdventureModifyStatusEvent(int isAgree, ImCrazyAdventureManMessage bean, V2TIMMessage v2TIMMessage) {
        this.isAgree = isAgree;
        this.bean = bean;
        this.v2TIMMessage = v2TIMMessage;
    }
}
