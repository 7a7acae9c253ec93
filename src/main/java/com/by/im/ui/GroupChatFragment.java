/*
 * Builds the group chat page of a circle. After the view is built, it looks up the group by the
 * chat's id and, on a successful answer, has the host GroupChatActivity show its sign bar. The
 * presenter is either handed in through setPresenter or created lazily by getPresenter, and
 * onDestroy detaches its listener.
 */
package com.by.im.ui;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

/** The group chat page of a circle, on the presenter that GroupChatActivity hands it. */
public class GroupChatFragment extends TUIBaseChatFragment {
    /**
     * Null until it is set from outside or first asked for through getPresenter.
     */
    private GroupChatPresenter presenter;

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    /** The group's info (APPLY_GROUP_INFO) shows the bar that leads to its circle (GroupChatActivity.showSignLayout). */
    @Override
    public void initView() {
        super.initView();
        GroupViewModel groupViewModel = new GroupViewModel();
        groupViewModel.getShortIdGroupInfo().observe(getViewLifecycleOwner(), info -> {
            // Only code 0 counts as success; the host must be GroupChatActivity, or the cast
            // throws.
            if (info.code == 0) ((GroupChatActivity) requireActivity()).showSignLayout(info.data);
        });
        groupViewModel.loadGroupInfoByShortId(chatInfo.getId());
    }

    @Override
    protected ChatPresenter getPresenter() {
        // A presenter passed to setPresenter is returned as is, and initListener is not called on
        // it here.
        if (presenter == null) {
            presenter = new GroupChatPresenter();
            presenter.initListener();
        }
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs for a presenter set from outside as well as for one built in getPresenter.
        if (presenter != null) presenter.removeListener();
    }
}
