/*
 * Carries a type code, the ConversationInfo list and the refresh flag in public fields that only
 * the constructor fills. The list reference is stored as passed, so later changes the poster makes
 * to it are visible to subscribers.
 */
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

/**
 * Posted on EventBus when the conversation list has been loaded (type 0) with the conversations shown; refresh asks
 * the screens to fetch the online state of every one of them again.
 */
public class MessageListUpdataEvent {
    public int type;
    public List<ConversationInfo> data;
    public boolean refresh;

    public MessageListUpdataEvent(int type, List<ConversationInfo> data, boolean refresh) {
        this.type = type;
        this.data = data;
        this.refresh = refresh;
    }
}
