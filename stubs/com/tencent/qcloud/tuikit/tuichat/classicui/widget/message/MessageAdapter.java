// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served by the registry): the chat list; each
// message is shown by the holder registered for its bean (TUIChatService.registerCustomMessage), else as text.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    private final ChatPresenter presenter;
    private final List<Class<? extends MessageBaseHolder>> holderTypes = new ArrayList<>();

    public MessageAdapter(ChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        return presenter.getMessages().size();
    }

    @Override
    public int getItemViewType(int position) {
        TUIMessageBean bean = presenter.getMessages().get(position);
        Class<? extends MessageBaseHolder> type = TUIChatService.getMessageHolderClass(bean.getClass());
        if (type == null) type = TextMessageHolder.class;
        int i = holderTypes.indexOf(type);
        if (i < 0) {
            holderTypes.add(type);
            i = holderTypes.size() - 1;
        }
        return i;
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return holderTypes.get(viewType).getConstructor(android.view.View.class)
                    .newInstance(MessageBaseHolder.createItemView(parent.getContext()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + holderTypes.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        holder.layoutViews(presenter.getMessages().get(position), position);
    }
}
