// Stand-in for the conversation list adapter of the chat module's TUIKit copy (com.tencent.qcloud.tuikit.tuiconversation,
// not served by the registry): rows built in code with the title, unread count, online state (from QYCommon.infoMap)
// and the last message's text; it remembers the row last long-pressed.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.QYCommon;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.RowHolder> {
    static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView state;
        final TextView unread;
        final TextView last;

        RowHolder(LinearLayout row) {
            super(row);
            Context context = row.getContext();
            LinearLayout top = new LinearLayout(context);
            title = new TextView(context);
            title.setTextSize(16);
            title.setTextColor(0xFF111111);
            top.addView(title);
            state = new TextView(context);
            state.setTextSize(12);
            state.setPadding(16, 0, 16, 0);
            top.addView(state);
            unread = new TextView(context);
            unread.setTextSize(12);
            unread.setTextColor(0xFFE53935);
            top.addView(unread);
            row.addView(top);
            last = new TextView(context);
            last.setTextSize(13);
            last.setTextColor(0xFF777777);
            last.setSingleLine(true);
            row.addView(last);
        }
    }

    private List<ConversationInfo> data = new ArrayList<>();
    private OnConversationAdapterListener listener;
    private boolean click;
    private int currentPosition = -1;
    private boolean enableLongClickSelect = true;

    public void setDataSource(List<ConversationInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        this.listener = listener;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isEnableLongClickSelect() {
        return enableLongClickSelect;
    }

    public void setEnableLongClickSelect(boolean enableLongClickSelect) {
        this.enableLongClickSelect = enableLongClickSelect;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ConversationInfo info = data.get(position);
        holder.itemView.setBackgroundColor(click && position == currentPosition ? 0xFFE0E0E0 : (info.isTop() ? 0xFFF3F3F3 : 0xFFFFFFFF));
        holder.title.setText(info.getTitle());
        UserOnlineBean.DataBean online = info.isGroup() ? null : QYCommon.infoMap.get(info.getId());
        holder.state.setText(online == null ? "" : online.getOnlinestatus() == 1 ? "在线" : online.getOnlinestatus() == 2 ? "离线" : "刚刚来过");
        holder.unread.setText(info.getUnRead() > 0 ? String.valueOf(info.getUnRead()) : "");
        TUIMessageBean last = ChatMessageBuilder.buildMessage(info.getLastMessage());
        holder.last.setText(last == null ? "" : last.onGetDisplayString());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition(), info);
        });
        holder.itemView.setOnLongClickListener(v -> {
            currentPosition = holder.getAdapterPosition();
            click = true;
            notifyItemChanged(currentPosition);
            if (listener != null) listener.onItemLongClick(v, info);
            return true;
        });
    }
}
