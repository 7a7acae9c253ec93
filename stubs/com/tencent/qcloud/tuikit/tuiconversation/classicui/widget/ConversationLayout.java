// Stand-in for TUIKit's TUIConversation (com.tencent.qcloud.tuikit.tuiconversation, not served by the registry): the
// conversation page's view, a ConversationListLayout that shows groupName's conversations (all when it is null).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends FrameLayout {
    public String groupName;
    private final ConversationListLayout conversationList;
    private ConversationPresenter presenter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        conversationList.setPresenter(presenter);
    }

    public void initDefault() {
        presenter.setGroupName(groupName);
        conversationList.load();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Folded rows are not made by this list, so there is none to hide. */
    public void hideFoldedItem(boolean needHide) {
    }

    /** Takes the conversation off the list until its next message. */
    public void markConversationHidden(ConversationInfo info) {
        presenter.deleteConversation(info, null);
    }

    public void deleteConversation(ConversationInfo info) {
        presenter.deleteConversation(info, null);
    }
}
