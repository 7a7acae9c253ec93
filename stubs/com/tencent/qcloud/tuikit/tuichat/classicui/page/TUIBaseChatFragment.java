// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served by the registry): a chat page on the
// "chatInfo" argument, showing its ChatView over the presenter's messages.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public abstract class TUIBaseChatFragment extends Fragment {
    protected ChatView chatView;
    protected ChatInfo chatInfo;

    protected abstract ChatPresenter getPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatInfo = (ChatInfo) requireArguments().getSerializable("chatInfo");
        chatView = new ChatView(requireContext());
        initView();
        return chatView;
    }

    public void initView() {
        ChatPresenter presenter = getPresenter();
        presenter.setChatInfo(chatInfo);
        chatView.setChatInfo(chatInfo);
        chatView.setPresenter(presenter);
        presenter.loadMessages();
    }

    public ChatView getChatView() {
        return chatView;
    }
}
