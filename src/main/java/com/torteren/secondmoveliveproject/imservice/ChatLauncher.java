/*
 * Opens the chat screen for a conversation by putting its ID, its title and a chat type of 1 into
 * intent extras. ChatServiceActivity reads these extras back in initData.
 */
package com.torteren.secondmoveliveproject.imservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public final class ChatLauncher {

    public static void startChat(Activity activity, ConversationInfo conversation) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", conversation.getId());
        bundle.putString("chatName", conversation.getTitle());

        final Intent intent = new Intent(activity, ChatServiceActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
