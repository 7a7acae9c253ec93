/*
 * Host's member list for filling a seat. The caller sets seatIndex and seatClickListener, passes
 * members with setList, then calls notifyDataSetChanged to redraw. The adapter keeps no list of
 * its own; it reads the dialog's list field for both the row count and the rows, so the list the
 * dialog holds is always what shows.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.UserItem;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;

import java.util.List;

/**
 * The host's seat picker: lists the room's members; the one tapped is handed to seatClickListener with the seat
 * the picker was opened for (seatIndex).
 */
public class SeatListDialog extends Dialog {

    public interface SeatClickListener {
        void onSeatClick(int seatIndex, UserItem user);
    }

    public SeatClickListener seatClickListener;
    /**
     * Read when a row is tapped, not when it is bound, so changing it before the tap changes which
     * seat is reported.
     */
    public int seatIndex;
    private final BaseRecyclerAdapter<UserItem> adapter;
    /**
     * A null list gives zero rows.
     */
    private List<UserItem> list;

    public SeatListDialog(Context context) {
        super(context, R.style.ReleaseDialog);
        setContentView(R.layout.dialog_seat_list);
        RecyclerView recyclerView = findViewById(R.id.rv_seat_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The data passed here is null; the count and binding are overridden to use the dialog's
        // list instead.
        adapter = new BaseRecyclerAdapter<UserItem>(context, null) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_seat_member;
            }

            @Override
            public int getItemCount() {
                return SeatListDialog.this.list == null ? 0 : SeatListDialog.this.list.size();
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                UserItem user = SeatListDialog.this.list.get(position);
                holder.getTextView(R.id.tv_member_name).setText(user.userName);
                holder.itemView.setOnClickListener(v -> {
                    if (seatClickListener != null) {
                        seatClickListener.onSeatClick(seatIndex, user);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void setList(List<UserItem> userList) {
        // Holds the caller's list itself, so later changes to it show after notifyDataSetChanged;
        // nothing redraws until then.
        list = userList;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
