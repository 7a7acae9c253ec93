// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): the logged-in user's
// conversations, their pinning and their conversation groups, kept in V2TIMManager's store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!V2TIMManager.conversationListeners.contains(listener)) V2TIMManager.conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.conversationListeners.remove(listener);
    }

    /** The conversation with that id ("c2c_" + userID or "group_" + groupID); an empty one when nothing was said yet. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String me = V2TIMManager.loginUser;
        if (me == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.value(callback, V2TIMManager.conversation(me, conversationID, true));
    }

    /** Conversations that have a message, pinned first, then the newest first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = V2TIMManager.loginUser;
        if (me == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        Map<String, V2TIMConversation> map = V2TIMManager.conversations.get(me);
        if (map != null) {
            for (V2TIMConversation c : map.values()) {
                if (c.lastMessage != null && !c.hidden) all.add(c);
            }
        }
        all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.lastMessage.seq, a.lastMessage.seq));
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + count);
        V2TIMManager.value(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    public void addConversationsToGroup(String groupName, List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        String me = V2TIMManager.loginUser;
        if (me == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversationOperationResult> result = new ArrayList<>();
        for (String id : conversationIDList) {
            V2TIMConversation c = V2TIMManager.conversation(me, id, true);
            if (!c.conversationGroupList.contains(groupName)) c.conversationGroupList.add(groupName);
            result.add(new V2TIMConversationOperationResult(id, 0));
            V2TIMManager.notifyConversation(id);
        }
        V2TIMManager.value(callback, result);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation c = own(conversationID, callback);
        if (c == null) return;
        c.pinned = isPinned;
        V2TIMManager.ok(callback);
        V2TIMManager.notifyConversation(conversationID);
    }

    /** Takes the conversation off the list until its next message; its history stays. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMConversation c = own(conversationID, callback);
        if (c == null) return;
        c.hidden = true;
        c.unreadCount = 0;
        V2TIMManager.ok(callback);
        V2TIMManager.notifyConversation(conversationID);
    }

    private static V2TIMConversation own(String conversationID, V2TIMCallback callback) {
        String me = V2TIMManager.loginUser;
        V2TIMConversation c = me == null ? null : V2TIMManager.conversation(me, conversationID, false);
        if (c == null) V2TIMManager.fail(callback, me == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : 6001, "no conversation " + conversationID);
        return c;
    }
}
