package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

import java.util.ArrayList;

/**
 * A live room's message list: each message with its sender's name (the room notice, type 5, without one);
 * tapping a message tells itemClickListener its position.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public ItemClickListener itemClickListener;
    private final Context context;
    private final ArrayList<RoomMessageDataBean.MessageDataBean> messages;
    private final Handler handler;

    public MessageAdapter(Context context, ArrayList<RoomMessageDataBean.MessageDataBean> messages, Handler handler) {
        this.context = context;
        this.messages = messages;
        this.handler = handler;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.recy_room_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        RoomMessageDataBean.MessageDataBean message = messages.get(position);
        if (message.getMessageType() == 5) {
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(message.getName());
        }
        holder.tvContent.setText(message.getMessage());
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;

        MessageHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_msg_name);
            tvContent = itemView.findViewById(R.id.tv_msg_content);
        }
    }
}
