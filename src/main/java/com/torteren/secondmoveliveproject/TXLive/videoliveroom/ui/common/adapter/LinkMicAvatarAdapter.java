/*
 * Adapter that turns its member list into a row of fixed-size avatar images, one SimpleDraweeView
 * per member, with no click handling. members starts empty, so getItemCount is 0 until it is
 * filled. anchorId is fixed at construction.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of audience avatars in the video room of the anchor anchorId.
 */
public class LinkMicAvatarAdapter extends RecyclerView.Adapter<LinkMicAvatarAdapter.AvatarHolder> {

    private final Context context;
    private final String anchorId;
    private final List<RoomMemberInfo> members = new ArrayList<>();

    public LinkMicAvatarAdapter(Context context, String anchorId) {
        this.context = context;
        this.anchorId = anchorId;
    }

    @NonNull
    @Override
    public AvatarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 36 dp converted to pixels by screen density: on a density-3 screen that is 108 px, and
        // on a density-2.625 screen 94.5 truncates to 94.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        SimpleDraweeView avatar = new SimpleDraweeView(context);
        // Both width and height use the same size, so every avatar is a square.
        avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new AvatarHolder(avatar);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarHolder holder, int position) {
        String url = members.get(position).userAvatar;
        // setImageURI with a String is Fresco's call that loads the image from that URI; a null
        // url is skipped.
        if (url != null) {
            holder.avatar.setImageURI(url);
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    static class AvatarHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView avatar;

        AvatarHolder(SimpleDraweeView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }
}
