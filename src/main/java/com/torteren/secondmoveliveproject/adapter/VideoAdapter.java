/*
 * Binds each NearbyPeopleBean.DataBean to an item_home_video row: the avatar through Glide, the
 * nickname, and a voice-signature block with its length in seconds. That block is shown only when
 * the signature URL is non-empty. Every bind attaches fresh click listeners, because recycled rows
 * would otherwise keep the previous bean. Clicks go to actionListener together with the holder's
 * current position.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;

import java.util.List;

/**
 * Rows of the home video tab: avatar, nickname, voice signature and a video-call button. Taps go
 * to actionListener, which must be set before rows are clicked. dataList is the host's own list.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    public final List<NearbyPeopleBean.DataBean> dataList;
    private final Activity activity;
    private final int myUserId;
    /**
     * Read when a click happens, not at bind time, so replacing it also affects rows that are
     * already bound.
     */
    public OnItemActionListener actionListener;

    public interface OnItemActionListener {
        /**
         * Gets the row's voice icon view and the signature URL, which is non-empty whenever the
         * block is visible and clickable.
         */
        void onVoiceClick(int position, ImageView voiceIcon, String mp3UrL);

        void onVideoClick(int position, NearbyPeopleBean.DataBean listBean);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvName;
        final View rlVoiceSign;
        final ImageView ivVoice;
        final TextView tvVoiceLength;
        final View llVideo;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            rlVoiceSign = view.findViewById(R.id.rlVoiceSign);
            ivVoice = view.findViewById(R.id.ivVoice);
            tvVoiceLength = view.findViewById(R.id.tvVoiceLength);
            llVideo = view.findViewById(R.id.ll_video);
        }
    }

    public VideoAdapter(List<NearbyPeopleBean.DataBean> dataList, Activity activity, int myUserId) {
        this.dataList = dataList;
        this.activity = activity;
        this.myUserId = myUserId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NearbyPeopleBean.DataBean bean = dataList.get(position);
        Glide.with(activity).load(bean.getUsericon()).into(holder.ivAvatar);
        holder.tvName.setText(bean.getUsernick());
        // A null or empty URL hides the block, and GONE also removes its space from the row.
        if (bean.getVoiceSignature() != null && !bean.getVoiceSignature().isEmpty()) {
            holder.rlVoiceSign.setVisibility(View.VISIBLE);
            // Shows the raw number of seconds, for example 12 as "12", with no unit added here.
            holder.tvVoiceLength.setText(String.valueOf(bean.getVoiceSignatureSeconds()));
        } else {
            holder.rlVoiceSign.setVisibility(View.GONE);
        }
        // getAdapterPosition is read at click time, so the index stays correct after inserts or
        // removals. It can be NO_POSITION (-1) while a row is being removed. The bean itself is
        // the one captured at bind time.
        holder.rlVoiceSign.setOnClickListener(v -> actionListener.onVoiceClick(holder.getAdapterPosition(), holder.ivVoice, bean.getVoiceSignature()));
        holder.llVideo.setOnClickListener(v -> actionListener.onVideoClick(holder.getAdapterPosition(), bean));
    }

    @Override
    public int getItemCount() {
        // A null dataList reports zero rows, so nothing is bound.
        return dataList == null ? 0 : dataList.size();
    }
}
