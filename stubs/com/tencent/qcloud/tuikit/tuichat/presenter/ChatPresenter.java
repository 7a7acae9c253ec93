// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served by the registry): the messages of one
// chat, loaded from the IM history, kept up to date from the IM listeners, and sent through the IM SDK.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChatPresenter {
    protected static final int PAGE = 20;

    protected ChatInfo chatInfo;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    private V2TIMAdvancedMsgListener listener;

    /** Whether msg belongs to this chat. */
    protected abstract boolean isChatMessage(V2TIMMessage msg);

    protected abstract void loadHistory(V2TIMMessage last, V2TIMValueCallback<List<V2TIMMessage>> callback);

    protected abstract void markRead();

    public void initListener() {
        listener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (chatInfo != null && isChatMessage(msg)) {
                    addMessageInfo(ChatMessageBuilder.buildMessage(msg));
                    markRead();
                }
            }

            @Override
            public void onRecvMessageModified(V2TIMMessage msg) {
                for (int i = 0; i < messages.size(); i++) {
                    if (msg.getMsgID().equals(messages.get(i).getId())) {
                        messages.set(i, ChatMessageBuilder.buildMessage(msg));
                        if (adapter != null) adapter.notifyItemChanged(i);
                    }
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    public void removeListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    /** Shows the newest page of the chat's history and marks it read. */
    public void loadMessages() {
        loadHistory(null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                messages.clear();
                for (V2TIMMessage m : list) messages.add(ChatMessageBuilder.buildMessage(m));
                Collections.reverse(messages);
                if (adapter != null) adapter.notifyDataSetChanged();
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void sendMessage(final TUIMessageBean message, boolean isRetry, final IUIKitCallback<? super TUIMessageBean> callBack) {
        if (!isRetry) addMessageInfo(message);
        boolean group = TUIChatUtils.isGroupChat(chatInfo.getType());
        String receiver = group ? null : chatInfo.getId();
        String groupID = group ? chatInfo.getId() : null;
        V2TIMManager.getInstance().sendMessage(message.getV2TIMMessage(), receiver, groupID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                message.setId(v2TIMMessage.getMsgID());
                changed(message);
                if (callBack != null) callBack.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                // This stub only redraws the row on a failed send and sets no failed status on the
                // bean, unlike TUIKit's presenter, which marks the message as failed to send.
                changed(message);
                if (callBack != null) callBack.onError("TUIChat", code, desc);
            }
        });
    }

    /** Adds a message to the end of the list shown. */
    public void addMessageInfo(TUIMessageBean message) {
        if (message == null) return;
        messages.add(message);
        if (adapter != null) adapter.notifyItemInserted(messages.size() - 1);
    }

    private void changed(TUIMessageBean message) {
        int i = messages.indexOf(message);
        if (i >= 0 && adapter != null) adapter.notifyItemChanged(i);
    }
}
