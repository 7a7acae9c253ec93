// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): one conversation of the
// logged-in user, as kept by V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    int unreadCount;
    boolean pinned;
    boolean hidden;
    V2TIMMessage lastMessage;
    final List<String> conversationGroupList = new ArrayList<>();

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The peer's nickname (or the group's name), else its id. */
    public String getShowName() {
        if (type == V2TIM_GROUP) {
            V2TIMManager.Group g = V2TIMManager.groups.get(groupID);
            return g != null && g.name != null ? g.name : groupID;
        }
        V2TIMUserFullInfo p = V2TIMManager.profiles.get(userID);
        return p != null && p.nickName != null && !p.nickName.isEmpty() ? p.nickName : userID;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo p = type == V2TIM_C2C ? V2TIMManager.profiles.get(userID) : null;
        return p != null ? p.faceUrl : null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public List<String> getConversationGroupList() {
        return new ArrayList<>(conversationGroupList);
    }

    @Override
    public String toString() {
        return "V2TIMConversation{" + conversationID + ", unread=" + unreadCount + ", groups=" + conversationGroupList + "}";
    }
}
