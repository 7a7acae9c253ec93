// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): making messages, history per
// conversation, modification and local insertion, over the in-process store of V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.tencent.imsdk.v2.V2TIMManager.loginUser;
import static com.tencent.imsdk.v2.V2TIMManager.messages;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!V2TIMManager.advancedListeners.contains(listener)) V2TIMManager.advancedListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.advancedListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem();
        msg.textElem.text = text;
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.data = data;
        msg.customElem.description = description;
        msg.customElem.extension = extension;
        return msg;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        msg.imageElem = new V2TIMImageElem();
        msg.imageElem.path = imagePath;
        return msg;
    }

    /**
     * The type argument is ignored here, whereas the SDK takes it as the video's format, such as
     * mp4.
     */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
        msg.videoElem = new V2TIMVideoElem();
        msg.videoElem.videoPath = videoFilePath;
        msg.videoElem.snapshotPath = snapshotPath;
        msg.videoElem.duration = duration;
        return msg;
    }

    /** duration in seconds. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        msg.soundElem = new V2TIMSoundElem();
        msg.soundElem.path = soundPath;
        msg.soundElem.duration = duration;
        return msg;
    }

    /** Stores the changed cloudCustomData and localCustomData of a sent message and tells the listeners. */
    public void modifyMessage(final V2TIMMessage msg, final V2TIMCompleteCallback<? super V2TIMMessage> callback) {
        V2TIMMessage stored = find(msg.msgID);
        if (stored == null) {
            if (callback != null) V2TIMManager.post(() -> callback.onComplete(6001, "message not found", msg));
            return;
        }
        stored.cloudCustomData = msg.cloudCustomData;
        stored.localCustomData = msg.localCustomData;
        if (callback != null) V2TIMManager.post(() -> callback.onComplete(0, "", stored));
        V2TIMManager.post(() -> {
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(V2TIMManager.advancedListeners)) l.onRecvMessageModified(stored);
        });
    }

    /** Adds a message to the C2C history with userID that only the logged-in user sees. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        V2TIMManager.stamp(msg, sender);
        msg.receiver = sender.equals(userID) ? loginUser : userID;
        msg.localOwner = loginUser;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
        messages.add(msg);
        V2TIMManager.conversation(loginUser, "c2c_" + userID, true).lastMessage = msg;
        V2TIMManager.value(callback, msg);
        V2TIMManager.notifyConversation("c2c_" + userID);
        return msg.msgID;
    }

    /** Up to count messages with userID, newest first, older than lastMsg when given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(userID, null, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(null, groupID, count, lastMsg, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    /** Zeroes the unread count of every conversation of the logged-in user. */
    public void markAllMessageAsRead(V2TIMCallback callback) {
        if (loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Map<String, V2TIMConversation> map = V2TIMManager.conversations.get(loginUser);
        if (map != null) {
            for (String id : new ArrayList<>(map.keySet())) markRead(id, null);
        }
        V2TIMManager.ok(callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        if (loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation c = V2TIMManager.conversation(loginUser, conversationID, false);
        if (c != null && c.unreadCount != 0) {
            c.unreadCount = 0;
            V2TIMManager.notifyConversation(conversationID);
        }
        V2TIMManager.ok(callback);
    }

    private void history(String userID, String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
            V2TIMMessage m = messages.get(i);
            if (lastMsg != null && m.seq >= lastMsg.seq) continue;
            if (m.localOwner != null && !m.localOwner.equals(loginUser)) continue;
            boolean match = groupID != null ? groupID.equals(m.groupID)
                    : m.groupID == null && ((loginUser.equals(m.sender) && userID.equals(m.receiver))
                    || (userID.equals(m.sender) && loginUser.equals(m.receiver)));
            if (match) result.add(m);
        }
        V2TIMManager.value(callback, result);
    }

    static V2TIMMessage find(String msgID) {
        if (msgID == null) return null;
        for (V2TIMMessage m : messages) {
            if (msgID.equals(m.msgID)) return m;
        }
        return null;
    }
}
