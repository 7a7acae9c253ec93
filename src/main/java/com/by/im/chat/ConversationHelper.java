package com.by.im.chat;

import com.by.im.event.RefreshMsgListEvent;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Im会话协助类
 */
public final class ConversationHelper {

    /**
     * Adds one conversation to the "group_active_user" conversation group; a RefreshMsgListEvent
     * is posted only on success, so failures leave the message list unrefreshed and are just
     * printed.
     */
    public static void addConversationGroup(String conversationID) {
        List<String> joinGroups = new ArrayList<>();
        joinGroups.add(conversationID);
        V2TIMManager.getConversationManager().addConversationsToGroup("group_active_user", joinGroups, new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMConversationOperationResult> v2TIMConversationOperationResults) {
                System.out.println("---> success");
                EventBus.getDefault().post(new RefreshMsgListEvent());
            }

            @Override
            public void onError(int code, String desc) {
                System.out.println("----> " + code + "  " + desc);

            }
        });
    }

    /**
     * 查看会话是否已经在分组中
     *
     * @param callback
     * @param userID
     */
    public static void checkConversationInGroup(JoinGroupCallback callback, String userID) {
        // C2C conversation IDs are the peer user ID with the "c2c_" prefix, so this expects a bare
        // user ID such as "abc" and queries "c2c_abc".
        String c2cConversationId = "c2c_" + userID;
        V2TIMManager.getConversationManager().getConversation(c2cConversationId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                System.out.println("xl------> " + v2TIMConversation.toString() + " ");
                // A null callback is allowed; the lookup still runs but its result is dropped.
                if (callback != null) {
                    System.out.println("xl------>isEmpty " + v2TIMConversation.getConversationGroupList().isEmpty());
                    // Reports true when the conversation belongs to any group at all, not
                    // specifically "group_active_user".
                    callback.joinGroup(!v2TIMConversation.getConversationGroupList().isEmpty());
                }
            }

            @Override
            public void onError(int code, String desc) {
                System.out.println("xl------>error " + code + "  " + desc);
                if (callback != null) {
                    // A failed lookup is reported the same as "not in a group", so callers cannot
                    // tell an error from a negative answer.
                    callback.joinGroup(false);
                }

            }
        });
    }

    public interface JoinGroupCallback {
        void joinGroup(boolean joinGroup);
    }

    public interface GroupListCallback {
        void onResult(boolean success, List<String> groups);
    }
}
