// Stand-in for TUIKit's TUIConversation (com.tencent.qcloud.tuikit.tuiconversation, not served by the registry): opens
// the chat page of a conversation (the app's ChatActivity or GroupChatActivity) with the extras those pages read.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TUIConversationUtils {
    public static void startChatActivity(ConversationInfo conversationInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        bundle.putString("faceUrl", conversationInfo.getIconUrl());
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        TUICore.startActivity(conversationInfo.isGroup() ? "GroupChatActivity" : "ChatActivity", bundle);
    }
}
