// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served by the registry): the messages of a
// group chat.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public class GroupChatPresenter extends ChatPresenter {
    @Override
    protected boolean isChatMessage(V2TIMMessage msg) {
        return chatInfo.getId().equals(msg.getGroupID());
    }

    @Override
    protected void loadHistory(V2TIMMessage last, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE, last, callback);
    }

    @Override
    protected void markRead() {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
    }
}
