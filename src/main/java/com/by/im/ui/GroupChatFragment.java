package com.by.im.ui;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

/** The group chat page of a circle, on the presenter that GroupChatActivity hands it. */
public class GroupChatFragment extends TUIBaseChatFragment {
    private GroupChatPresenter presenter;

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected ChatPresenter getPresenter() {
        if (presenter == null) {
            presenter = new GroupChatPresenter();
            presenter.initListener();
        }
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.removeListener();
    }
}
