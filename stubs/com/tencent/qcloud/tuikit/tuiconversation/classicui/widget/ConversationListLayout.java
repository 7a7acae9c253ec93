// Stand-in for TUIKit's TUIConversation (com.tencent.qcloud.tuikit.tuiconversation, not served by the registry): the
// conversation list view. After each load it posts MessageListUpdataEvent (type 0) with the rows shown.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ConversationListLayout extends RecyclerView {
    private final ConversationListAdapter adapter = new ConversationListAdapter();
    private OnConversationAdapterListener listener;
    private ConversationPresenter presenter;
    private boolean refresh;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return (ConversationListAdapter) super.getAdapter();
    }

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        this.listener = listener;
        adapter.setOnConversationAdapterListener(listener);
    }

    void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        presenter.setLoadListener(this::show);
    }

    private void show(List<ConversationInfo> list, List<ConversationInfo> changed) {
        adapter.setDataSource(list);
        if (listener != null && changed != null && !changed.isEmpty()) listener.onConversationChanged(changed);
        EventBus.getDefault().post(new MessageListUpdataEvent(0, list, refresh));
        refresh = false;
    }

    void load() {
        presenter.load(null);
    }

    /** Loads again the conversations of that conversation group, asking the screens to refresh their online states. */
    public void reloadGroupConversation(String groupName) {
        presenter.setGroupName(groupName);
        refresh = true;
        load();
    }
}
