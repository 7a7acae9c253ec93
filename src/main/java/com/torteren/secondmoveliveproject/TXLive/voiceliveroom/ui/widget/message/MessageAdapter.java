/*
 * Binds a list of RoomMessage items to RecyclerView rows. Each row shows a sender-prefixed text
 * line and an agree button. The adapter holds the caller's list by reference, so the item count
 * and the bound data follow whatever that list holds at bind time. Clicks on the agree button go
 * to an OnItemClickListener with the row's current position.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {
    private static final String TAG = MessageAdapter.class.getSimpleName();
    private Context context;
    private List<RoomMessage> mList;
    private OnItemClickListener itemClickListener;

    public MessageAdapter(Context context, List<RoomMessage> list, OnItemClickListener itemClickListener) {
        this.context = context;
        this.mList = list;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder h = (ViewHolder) viewHolder;
        RoomMessage message = mList.get(position);

        final OnItemClickListener listener = itemClickListener;

        // The label falls back from userName to userId, and if both are empty only the content is
        // shown; e.g. userName "" and userId "u1" with content "hi" gives "u1:hi".
        String userName = !TextUtils.isEmpty(message.userName) ? message.userName : message.userId;
        if (!TextUtils.isEmpty(userName)) {
            h.messageText.setText(userName + ":" + message.content);
        } else {
            h.messageText.setText(message.content);
        }

        // Type 1 shows an enabled agree button and type 2 hides and disables it. Any other type
        // only hides it, so its enabled state stays as the recycled row left it.
        if (message.type == 2) {
            h.agreeButton.setVisibility(View.GONE);
            h.agreeButton.setEnabled(false);
        } else if (message.type == 1) {
            h.agreeButton.setVisibility(View.VISIBLE);
            h.agreeButton.setText(R.string.trtcvoiceroom_agree);
            h.agreeButton.setEnabled(true);
        } else {
            h.agreeButton.setVisibility(View.GONE);
        }

        h.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getLayoutPosition is read at click time, so the reported index reflects
                    // moves made after binding rather than the position captured in
                    // onBindViewHolder.
                    listener.onItemClick(h.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.trtcvoiceroom_item_msg, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        TextView messageText;
        TextView agreeButton;

        public ViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tv_msg_content);
            agreeButton = itemView.findViewById(R.id.btn_msg_agree);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
