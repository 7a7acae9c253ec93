/*
 * Shows a bottom sheet with a four-column grid that has one cell per entry of EMOJI_FILES, each
 * labelled with its file name minus the extension. A tap builds the event, posts it on the default
 * EventBus and dismisses the sheet. The fragment keeps no reference to whoever handles the event,
 * so only subscribers registered at that moment receive it. Cells are found by position, so the
 * grid, the count and the click payload all follow the order of EMOJI_FILES.
 */
package com.torteren.secondmoveliveproject.TXLive.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.RoomEmojiSendEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * The room's emoji panel: picking an emoji posts a RoomEmojiSendEvent with its file name, which the room screen
 * sends as an animated emoji message, and closes the panel.
 */
public class IMSendEmojiFragment extends BottomSheetDialogFragment {

    /** The animated emoji files; the room screen draws a random face of each game emoji (dice, adventure...). */
    private static final List<String> EMOJI_FILES = Arrays.asList("emoji_300.gif", "emoji_301.gif", "emoji_303.gif", "emoji_304.gif");

    public void show(FragmentManager manager) {
        // Fixed tag, so the fragment manager can find the sheet by it.
        show(manager, "IMSendEmojiFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_send_emoji, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recy_emoji);
        // Four columns for the four files put every emoji in a single row; a fifth file would
        // start a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_emoji, parent, false);
                // An empty anonymous holder is enough because each cell's views are looked up when
                // it is bound.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String fileName = EMOJI_FILES.get(position);
                TextView tvName = holder.itemView.findViewById(R.id.tv_emoji_name);
                // Cuts at the first dot, "emoji_300.gif" becoming "emoji_300"; a name without a
                // dot gives -1 here and substring throws.
                tvName.setText(fileName.substring(0, fileName.indexOf('.')));
                // Set again on every bind and captures this position's file name, so a recycled
                // cell never posts the file of its previous position.
                holder.itemView.setOnClickListener(v -> {
                    RoomEmojiSendEvent event = new RoomEmojiSendEvent();
                    event.setFileName(fileName);
                    EventBus.getDefault().post(event);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return EMOJI_FILES.size();
            }
        });
        return view;
    }
}
