/*
 * Binds a list of feed posts into timeline rows. Each row shows the day and month, the publish
 * time, the text, the like, comment and share counts, and one media block chosen by the post's
 * imageType: an image grid, a voice length or a video cover. The caller fills the public dataList
 * and sets isEditable and actionListener. onCreateViewHolder inflates the row layout,
 * DynamicViewHolder caches its views, and onBindViewHolder reads the post at the bound index. Taps
 * on the text, the row or an image open the post's detail screen with the same four extras, the
 * video block opens the video player, and like and more taps go out through actionListener with
 * the row index.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.DateUtils;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows are read straight from dataList on every bind, so a caller that changes the list must
 * notify the adapter before the change shows.
 */
public final class DynamicAdapter2 extends RecyclerView.Adapter {
    Context context;
    /**
     * Public and mutable: callers add or replace posts here. Its size is the item count, and the
     * index into it serves as the id, the view type and the click payload.
     */
    public List<DyNamicListDataBean.DataBean> dataList = new ArrayList<>();


    /**
     * When true, each row shows the more button. It is read on every bind, so a change shows only
     * on rows bound afterwards.
     */
    public boolean isEditable;

    /**
     * Receives like and more taps. It must be assigned before the user taps either one, since both
     * handlers call it without a check.
     */
    public DynamicAdapterListener actionListener;

    public DynamicAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the index, so it follows the position rather than the post.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the index as the view type gives every position its own type. A recycled
        // holder is then reused only for the same index, and onCreateViewHolder runs at least once
        // per distinct position.
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View pointView = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai_dark_bg, viewGroup, false);
        return new DynamicViewHolder(pointView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        DynamicViewHolder holder = (DynamicViewHolder) viewHolder;

        // The connector lines are hidden at the ends of the list, above the first row and below
        // the last. INVISIBLE keeps their space, so the rows stay aligned, and a single post has
        // both lines hidden.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        if (position == dataList.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        if (isEditable) {
            holder.moreButton.setVisibility(View.VISIBLE);
        } else {
            holder.moreButton.setVisibility(View.GONE);
        }

        // The image count decides the media block: zero hides it entirely, and for image posts the
        // count also picks the grid width.
        int size = dataList.get(position).getImageList().size();
        dataList.get(position).getFabuTime();
        holder.tvTime.setText(dataList.get(position).getFabuTime());
        // createtime must parse with this pattern because the day and month labels are formatted
        // from it. tvTime shows the fabuTime text as it is.
        Date date2 = DateUtils.parseDate(dataList.get(position).getCreatetime(), "yyyy-MM-dd HH:mm:ss");
        holder.tvDay.setText(DateUtils.formatDate(date2.getTime(), "dd"));
        String month = DateUtils.formatDate(date2.getTime(), "MM");
        // The leading zero is stripped from the month, so 03 shows as 3 followed by the month
        // character, and 11 stays 11.
        if (month.startsWith("0")) {
            holder.monthText.setText(month.substring(1) + "月");
        } else {
            holder.monthText.setText(month + "月");
        }
        holder.messageText.setText(dataList.get(position).getMessage() + "");
        holder.likeCountText.setText(dataList.get(position).getGivenum() + "");
        holder.tv_pinglunNum.setText(dataList.get(position).getCommentnum() + "");
        holder.shareText.setText(dataList.get(position).getZhuanfa() + "");

        // Only dzstate 1 shows the filled like icon; any other value shows the empty one.
        if (dataList.get(position).getDzstate() == 1) {
            holder.likeIcon.setImageResource(R.drawable.ic_circle_like);
        } else {
            holder.likeIcon.setImageResource(R.drawable.ic_circle_no_like);
        }

        if (size == 0) {
            holder.ll_image_layout.setVisibility(View.GONE);
        } else {
            holder.ll_image_layout.setVisibility(View.VISIBLE);
            // All three media views are hidden first, so only the branch matching imageType turns
            // one back on. A type other than 1, 2 or 3 leaves the block visible but empty.
            holder.imageRecyclerView.setVisibility(View.GONE);
            holder.llVoice.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.GONE);
            if (dataList.get(position).imageType == 1) {
                // Three or more images get a three-column grid sized to its content; for example,
                // 5 images fill a row of 3 and a row of 2. One or two images get two columns in a
                // block fixed to the dp_150 height.
                if (size >= 3) {
                    ViewGroup.LayoutParams params = holder.ll_image_layout.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.imageRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                } else {
                    ViewGroup.LayoutParams params = holder.ll_image_layout.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = (int) context.getResources().getDimension(R.dimen.dp_150);
                    holder.imageRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                }
                holder.imageRecyclerView.setVisibility(View.VISIBLE);
                // A new inner adapter is built on every bind. It reads the outer position captured
                // here, so each tile loads the image at position2 of this post and opens this
                // post's details.
                holder.imageRecyclerView.setAdapter(new BaseRecyclerAdapter(context, dataList.get(position).getImageList()) {
                    @Override
                    public void onBind(BaseViewHolder holder, int position2) {
                        ImageFilterView imageFilterView = (ImageFilterView) holder.getView(R.id.circle_image);
                        GlideLoader.loadWithError(context, dataList.get(position).getImageList().get(position2), imageFilterView);
                        holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                                        .putExtra("dongtaiId", dataList.get(position).getId() + "")
                                        .putExtra("guizu", dataList.get(position).getMedal())
                                        .putExtra("toushi", dataList.get(position).getToushi())
                                        .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
                            }
                        });

                    }
                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.image_look_show_item;
                    }
                });
            } else if (dataList.get(position).imageType == 3) {
                holder.llVoice.setVisibility(View.VISIBLE);
                // Voice posts show only the length in seconds; for example, 15 becomes 15s.
                holder.tvVoiceTime.setText(dataList.get(position).seconds + "s");
            } else if (dataList.get(position).imageType == 2) {
                holder.rlVideo.setVisibility(View.VISIBLE);
                // Without a videoCover, the cover comes from the first imageList entry with a
                // video-snapshot query appended. That first entry is therefore the video's
                // address.
                String videoCover = TextUtils.isEmpty(dataList.get(position).videoCover)
                        ? dataList.get(position).getImageList().get(0) + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
                        : dataList.get(position).videoCover;
                GlideImageUtils imageUtils = GlideImageUtils.INSTANCE;
                GlideImageUtils.loadWithSuffix(videoCover, holder.ivVideoCover, "");
            }

            // 视频点击播放
            holder.rlVideo.setOnClickListener((v) -> playVideo(position, v));
        }

        // The message text and the whole row both open the details screen. Each sends the post id
        // as a string plus its medal, toushi and getIsBeckoning values, the same extras the image
        // tiles send.
        holder.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", dataList.get(position).getId() + "")
                        .putExtra("guizu", dataList.get(position).getMedal())
                        .putExtra("toushi", dataList.get(position).getToushi())
                        .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", dataList.get(position).getId() + "")
                        .putExtra("guizu", dataList.get(position).getMedal())
                        .putExtra("toushi", dataList.get(position).getToushi())
                        .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
            }
        });


        // A like tap only reports the index. The adapter changes neither the icon nor the count
        // itself; they update on the next bind from dataList.
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.onLikeClick(position);
            }
        });

        holder.shareLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });

        // The more button's listener is set even while the button is hidden; onMoreClicked
        // forwards the index to actionListener.
        holder.moreButton.setOnClickListener((v) -> onMoreClicked(position, v));
    }


    /**
     * 视频播放
     */
    private void playVideo(int position, View view) {
        // The first imageList entry is used as the video address, the same entry the cover falls
        // back to.
        context.startActivity(new Intent(context, VideoActivity.class)
                .putExtra("video_url", dataList.get(position).getImageList().get(0)));
    }

    /**
     * 更多按钮点击回调
     */
    private void onMoreClicked(int position, View view) {
        actionListener.onMoreClick(position);
    }

    /**
     * Looks up each child view of the row once at creation, so later binds reuse the references.
     */
    public final class DynamicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout likeLayout;
        ImageView likeIcon;
        TextView shareText;

        TextView tv_pinglunNum;
        TextView likeCountText;
        private LinearLayout commentLayout;
        LinearLayout ll_image_layout;
        TextView messageText;
        RecyclerView imageRecyclerView;
        final LinearLayout shareLayout;
        TextView monthText;
        TextView tvDay;
        TextView tvTime;

        View bottomLine;
        View topLine;

        ImageView moreButton;

        LinearLayout llVoice;
        TextView tvVoiceTime;
        RelativeLayout rlVideo;
        ImageFilterView ivVideoCover;

        public DynamicViewHolder(View view) {
            super(view);
            likeLayout = view.findViewById(R.id.ll_dianZan);
            likeIcon = view.findViewById(R.id.iv_isDianZan);
            shareText = view.findViewById(R.id.tv_shareNum);
            tv_pinglunNum = view.findViewById(R.id.tv_pinglunNum);
            likeCountText = view.findViewById(R.id.tv_dianZan);
            commentLayout = view.findViewById(R.id.ll_pinglun);
            ll_image_layout = view.findViewById(R.id.ll_image_layout);
            messageText = view.findViewById(R.id.message_item);
            imageRecyclerView = view.findViewById(R.id.recyc_image_view);
            shareLayout = view.findViewById(R.id.ll_shareFX);
            monthText = view.findViewById(R.id.tv_month);
            tvDay = view.findViewById(R.id.tv_day);
            tvTime = view.findViewById(R.id.tv_time);
            bottomLine = view.findViewById(com.miduo.dmap.R.id.v_line);
            topLine = view.findViewById(R.id.v_line1);
            moreButton = view.findViewById(R.id.iv_more);

            llVoice = view.findViewById(R.id.ll_voice);
            tvVoiceTime = view.findViewById(R.id.tv_voice_time);

            rlVideo = view.findViewById(R.id.rl_video);
            ivVideoCover = view.findViewById(R.id.iv_video_cover);
        }
    }

    /**
     * Callbacks get the adapter index, so the listener reads the post from dataList at that index.
     */
    public interface DynamicAdapterListener {
        void onLikeClick(int position);

        void onMoreClick(int position);

    }
}
