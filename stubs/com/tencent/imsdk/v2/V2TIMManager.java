// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry). The service cannot be had, so
// this keeps the whole IM state inside the process: log-in, profiles, messages and their history per conversation,
// conversations, groups and their attributes, friends and black lists. Callbacks and notices are answered on the
// main thread. One process is one client: a test or run plays another user through asUser(userID), whose sends
// reach the logged-in user's listeners.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_IN_BLACKLIST = 20007;
    public static final int ERR_NOT_FRIEND = 30001;

    static final class Group {
        String type;
        String name;
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, String> attributes = new LinkedHashMap<>();
    }

    private static final V2TIMManager INSTANCE = new V2TIMManager(null);
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    static Context appContext;
    static String loginUser;
    static long seq;
    static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    static final List<V2TIMMessage> messages = new ArrayList<>();
    /** Conversations of each user, by conversation id. */
    static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    static final Map<String, Group> groups = new HashMap<>();
    static final Map<String, Map<String, V2TIMFriendInfo>> friends = new HashMap<>();
    static final Map<String, Set<String>> blackLists = new HashMap<>();
    static final List<V2TIMSimpleMsgListener> simpleListeners = new ArrayList<>();
    static final List<V2TIMAdvancedMsgListener> advancedListeners = new ArrayList<>();
    static final List<V2TIMGroupListener> groupListeners = new ArrayList<>();
    static final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();

    /** The user this instance acts as; null means the logged-in user. */
    private final String actingUser;

    private V2TIMManager(String actingUser) {
        this.actingUser = actingUser;
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Another user's client in this process: what it sends reaches the logged-in user as from that user. */
    public static V2TIMManager asUser(String userID) {
        return new V2TIMManager(userID);
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID) {
        appContext = context.getApplicationContext();
        return true;
    }

    /** Drops the whole in-process state: log-in, profiles, messages, conversations, groups, friends, listeners. */
    public void unInitSDK() {
        appContext = null;
        loginUser = null;
        seq = 0;
        profiles.clear();
        messages.clear();
        conversations.clear();
        groups.clear();
        friends.clear();
        blackLists.clear();
        simpleListeners.clear();
        advancedListeners.clear();
        groupListeners.clear();
        conversationListeners.clear();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        loginUser = userID;
        profile(userID);
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        ok(callback);
    }

    public String getLoginUser() {
        return actingUser != null ? actingUser : loginUser;
    }

    public int getLoginStatus() {
        return getLoginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = getLoginUser();
        if (me == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserFullInfo p = profile(me);
        if (info.nickName != null) p.nickName = info.nickName;
        if (info.faceUrl != null) p.faceUrl = info.faceUrl;
        if (info.selfSignature != null) p.selfSignature = info.selfSignature;
        if (info.level != 0) p.level = info.level;
        ok(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) result.add(profile(id).copy());
        }
        value(callback, result);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!simpleListeners.contains(listener)) simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (!groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createTextMessage(text);
        return send(getLoginUser(), msg, userID, null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createCustomMessage(customData);
        return send(getLoginUser(), msg, userID, null, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createTextMessage(text);
        return send(getLoginUser(), msg, null, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createCustomMessage(customData);
        return send(getLoginUser(), msg, null, groupID, callback);
    }

    /** Sends a message made by the message manager (text, custom, image, video) as this instance's user. */
    public String sendMessage(V2TIMMessage msg, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(getLoginUser(), msg, receiver, groupID, callback);
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        String me = getLoginUser();
        if (me == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty()) groupID = "group-" + (++seq);
        Group g = group(groupID);
        g.type = groupType;
        g.name = groupName;
        g.members.add(me);
        value(callback, groupID);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String me = getLoginUser();
        if (me == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        group(groupID).members.add(me);
        ok(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        Group g = groups.get(groupID);
        if (g == null || !g.members.remove(getLoginUser())) {
            fail(callback, 10007, "not a member of group " + groupID);
            return;
        }
        ok(callback);
    }

    // ---- the in-process service ----

    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    static Group group(String groupID) {
        Group g = groups.get(groupID);
        if (g == null) {
            g = new Group();
            groups.put(groupID, g);
        }
        return g;
    }

    static V2TIMConversation conversation(String owner, String conversationID, boolean create) {
        Map<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) {
            if (!create) return null;
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        V2TIMConversation c = map.get(conversationID);
        if (c == null && create) {
            c = new V2TIMConversation();
            c.conversationID = conversationID;
            if (conversationID.startsWith("group_")) {
                c.type = V2TIMConversation.V2TIM_GROUP;
                c.groupID = conversationID.substring(6);
            } else {
                c.type = V2TIMConversation.V2TIM_C2C;
                c.userID = conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
            }
            map.put(conversationID, c);
        }
        return c;
    }

    static String send(String from, V2TIMMessage msg, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (from == null) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if ((receiver == null || receiver.isEmpty()) && (groupID == null || groupID.isEmpty())) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(callback, ERR_INVALID_PARAMETERS, "no receiver");
            return null;
        }
        stamp(msg, from);
        if (groupID == null || groupID.isEmpty()) {
            msg.receiver = receiver;
            Set<String> black = blackLists.get(receiver);
            if (black != null && black.contains(from)) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                fail(callback, ERR_IN_BLACKLIST, "the receiver has blocked the sender");
                return msg.msgID;
            }
        } else {
            msg.groupID = groupID;
            group(groupID).members.add(from);
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        messages.add(msg);
        List<String> owners = new ArrayList<>();
        if (msg.groupID != null) {
            owners.addAll(group(groupID).members);
        } else {
            owners.add(from);
            owners.add(receiver);
        }
        for (String owner : owners) {
            String id = msg.groupID != null ? "group_" + groupID : "c2c_" + (owner.equals(from) ? receiver : from);
            V2TIMConversation c = conversation(owner, id, true);
            c.lastMessage = msg;
            c.hidden = false;
            if (!owner.equals(from)) c.unreadCount++;
        }
        value(callback, msg);
        if (!from.equals(loginUser)) deliver(msg);
        notifyConversation(msg.groupID != null ? "group_" + groupID : "c2c_" + (from.equals(loginUser) ? receiver : from));
        return msg.msgID;
    }

    static void stamp(V2TIMMessage msg, String from) {
        V2TIMUserFullInfo p = profile(from);
        msg.msgID = "msg-" + (++seq);
        msg.seq = seq;
        msg.sender = from;
        msg.nickName = p.nickName;
        msg.faceUrl = p.faceUrl;
        msg.timestamp = System.currentTimeMillis() / 1000;
    }

    /** Hands a message from another user to the logged-in user's listeners. */
    private static void deliver(final V2TIMMessage msg) {
        if (msg.groupID == null && !msg.receiver.equals(loginUser)) return;
        post(() -> {
            V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
            sender.userID = msg.sender;
            sender.nickName = msg.nickName;
            sender.faceUrl = msg.faceUrl;
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(advancedListeners)) l.onRecvNewMessage(msg);
            for (V2TIMSimpleMsgListener l : new ArrayList<>(simpleListeners)) {
                boolean text = msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
                if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) continue;
                if (msg.groupID == null) {
                    if (text) l.onRecvC2CTextMessage(msg.msgID, sender, msg.textElem.text);
                    else l.onRecvC2CCustomMessage(msg.msgID, sender, msg.customElem.data);
                } else {
                    if (text) l.onRecvGroupTextMessage(msg.msgID, msg.groupID, sender, msg.textElem.text);
                    else l.onRecvGroupCustomMessage(msg.msgID, msg.groupID, sender, msg.customElem.data);
                }
            }
        });
    }

    static void notifyConversation(String conversationID) {
        if (loginUser == null) return;
        final V2TIMConversation c = conversation(loginUser, conversationID, false);
        if (c == null) return;
        post(() -> {
            List<V2TIMConversation> list = new ArrayList<>();
            list.add(c);
            for (V2TIMConversationListener l : new ArrayList<>(conversationListeners)) l.onConversationChanged(list);
        });
    }

    /** Runs r on the main thread, after the current call returns. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(final V2TIMCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    static void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) post(() -> callback.onError(code, desc));
    }

    static <T> void value(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    static void fail(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) post(() -> callback.onError(code, desc));
    }
}
