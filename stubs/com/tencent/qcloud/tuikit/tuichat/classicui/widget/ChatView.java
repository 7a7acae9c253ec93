// Stand-in for the chat view of the chat module's TUIKit copy (com.tencent.qcloud.tuikit.tuichat, not served by the
// registry), built in code: title bar, a user row (R.id.rv_user), the message list, the input, and a bottom bar with
// the picture, gift, call and common-words buttons.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.torteren.secondmoveliveproject.R;

public class ChatView extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final InputView inputLayout;
    public final RecyclerView messageList;
    public final LinearLayout ll_bottom_more;
    public final ImageView btn_picture;
    public final ImageView btn_gift;
    public final ImageView btn_call;
    public final ImageView ivCommonWords;
    private ChatPresenter presenter;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar);
        RecyclerView users = new RecyclerView(context);
        users.setId(R.id.rv_user);
        users.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        addView(users);
        messageList = new RecyclerView(context);
        messageList.setLayoutManager(new LinearLayoutManager(context));
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputLayout = new InputView(context, this);
        addView(inputLayout);
        ll_bottom_more = new LinearLayout(context);
        btn_picture = button(context, 0xFF4A90E2);
        btn_gift = button(context, 0xFFE24A7B);
        btn_call = button(context, 0xFF4AE27B);
        ivCommonWords = button(context, 0xFFE2A84A);
        addView(ll_bottom_more);
    }

    private ImageView button(Context context, int color) {
        ImageView view = new ImageView(context);
        view.setBackgroundColor(color);
        int size = Math.round(36 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.setMargins(size / 4, size / 4, size / 4, size / 4);
        ll_bottom_more.addView(view, lp);
        return view;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.tvTitle.setText(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId());
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        messageList.setAdapter(new MessageAdapter(presenter));
    }

    public void sendMessage(TUIMessageBean msg, boolean retry) {
        presenter.sendMessage(msg, retry, null);
        messageList.scrollToPosition(presenter.getMessages().size() - 1);
    }
}
