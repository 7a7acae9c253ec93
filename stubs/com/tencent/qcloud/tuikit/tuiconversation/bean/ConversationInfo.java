// Stand-in for TUIKit's TUIConversation (com.tencent.qcloud.tuikit.tuiconversation, not served by the registry): one
// row of the conversation list, read from an IM SDK conversation.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class ConversationInfo implements Serializable {
    private final String conversationId;
    private final String id;
    private final boolean group;
    private final String title;
    private final String iconUrl;
    private final boolean top;
    private final int unRead;
    private final V2TIMMessage lastMessage;

    public ConversationInfo(V2TIMConversation conversation) {
        conversationId = conversation.getConversationID();
        group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        id = group ? conversation.getGroupID() : conversation.getUserID();
        title = conversation.getShowName();
        iconUrl = conversation.getFaceUrl();
        top = conversation.isPinned();
        unRead = conversation.getUnreadCount();
        lastMessage = conversation.getLastMessage();
    }

    public String getConversationId() {
        return conversationId;
    }

    /** The peer's user id, or the group's id. */
    public String getId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isTop() {
        return top;
    }

    /** Folded-group rows are not made by this list, so no row is one. */
    public boolean isMarkFold() {
        return false;
    }

    public int getUnRead() {
        return unRead;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
