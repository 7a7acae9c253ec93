/*
 * Reacts to a group-membership check: when the chat peer is not yet in the group, it adds the
 * peer's c2c conversation and notifies the fragment.
 */
package com.by.im.ui

import com.by.im.chat.ConversationHelper

class AddGroupCallback(private val sender: SendMessageCallback) : ConversationHelper.JoinGroupCallback {

    override fun joinGroup(joined: Boolean) {
        if (!joined) {
            ConversationHelper.addConversationGroup("c2c_" + sender.fragment.chatInfo.id)
            sender.fragment.onGroupJoined()
        }
    }
}
