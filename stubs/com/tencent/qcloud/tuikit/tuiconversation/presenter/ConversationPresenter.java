// Stand-in for TUIKit's TUIConversation (com.tencent.qcloud.tuikit.tuiconversation, not served by the registry): loads
// the logged-in user's conversations from the IM SDK, reloads them when one changes, pins and removes them.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationPresenter {
    public interface LoadListener {
        void onLoaded(List<ConversationInfo> list, List<ConversationInfo> changed);
    }

    private int showType;
    private LoadListener loadListener;
    private String groupName;

    /** Reloads the list whenever a conversation changes. */
    public void setConversationListener() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                List<ConversationInfo> changed = new ArrayList<>();
                for (V2TIMConversation c : conversationList) changed.add(new ConversationInfo(c));
                load(changed);
            }
        });
    }

    /** Kept as given; the list shows conversations of every type. */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /** Shows only the conversations of that conversation group; null shows all. */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void load(final List<ConversationInfo> changed) {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation c : result.getConversationList()) {
                    if (groupName == null || c.getConversationGroupList().contains(groupName)) list.add(new ConversationInfo(c));
                }
                if (loadListener != null) loadListener.onLoaded(list, changed);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void setConversationTop(ConversationInfo info, final IUIKitCallback<Void> callback) {
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), !info.isTop(), answer(callback));
    }

    public void deleteConversation(ConversationInfo info, IUIKitCallback<Void> callback) {
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), answer(callback));
    }

    private static V2TIMCallback answer(final IUIKitCallback<Void> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIConversation", code, desc);
            }
        };
    }
}
