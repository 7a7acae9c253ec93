/*
 * Binds a list of feed posts to RecyclerView rows, filling each row with the poster's avatar,
 * badges, text, counters and one media block: an image grid, a voice length or a video cover.
 * dataList is the single source for every row and is read by position on each bind and in each
 * click handler. User actions either go out through the two listener interfaces or start
 * activities directly. The heart button is the one action handled here: it posts to the server and
 * then marks every post by that user as beckoned before redrawing the whole list.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.RecommendHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so each bind casts the ViewHolder it receives to
 * DynamicViewHolder.
 */
public final class DynamicAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * The owner fills and replaces this public list. The adapter reads it by position on every
     * bind and click, and writes to it only by setting isBeckoning after a successful heart
     * request.
     */
    public List<HotDynamicBean.DataBean> dataList = new ArrayList<>();

    /**
     * circleClickListener is checked for null before use. actionListener is called directly by the
     * share, avatar, like and gift paths, so it must be set before any of those can fire.
     */
    public OnCircleClickListener circleClickListener;
    public OnDynamicActionListener actionListener;

    public interface OnCircleClickListener {
        void onCircleClick(HotDynamicBean.DataBean item);
    }


    public DynamicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Item ids are just the positions, so an id follows the slot, not the post that sits in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, and RecyclerView pools holders by view type. A
     * recycled holder is therefore only rebound to the position it was created for. The cost is
     * one inflated row per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The payload-aware bind that RecyclerView calls when an item change carries payloads.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, List payloads) {
        DynamicViewHolder holder = (DynamicViewHolder) viewHolder;
        // The base implementation forwards to the two-argument bind below, so a full rebind runs
        // first in every case. The "refresh" branch then writes the like count, comment count and
        // like icon again from the current list entry.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.contains("refresh")) {
            holder.likeCount.setText("" + dataList.get(position).getGivenum());
            holder.tv_pinglunNum.setText("" + dataList.get(position).getCommentnum());
            // A dzstate of 1 means the post is liked and shows the filled icon. Any other value
            // shows the empty icon.
            if (dataList.get(position).getDzstate() == 1) {
                holder.likeIcon.setImageResource(R.drawable.ic_circle_like);
            } else {
                holder.likeIcon.setImageResource(R.drawable.ic_circle_no_like);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai, parent, false);
        return new DynamicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DynamicViewHolder holder = (DynamicViewHolder) viewHolder;

        // The image list size decides the media layout further down. For video posts the list
        // holds the video URL at index 0.
        int size = dataList.get(position).getImageList().size();

        //用户头像
        GlideImageUtils.INSTANCE.loadThumbnail(dataList.get(position).getPic(), holder.avatar);

        // The sex icon is always made visible first. A sex of 1 or 2 picks an icon, and any other
        // value clears the drawable, which leaves an empty view rather than a hidden one.
        holder.sex_image.setVisibility(View.VISIBLE);
        //性别
        if (dataList.get(position).getSex() == 1) {
            holder.sex_image.setImageResource(R.drawable.ic_article_man);
        } else if (dataList.get(position).getSex() == 2) {
            holder.sex_image.setImageResource(R.drawable.ic_article_woman);
        } else {
            holder.sex_image.setImageDrawable(null);
        }

        //设置类型
        RecommendHelper.INSTANCE.setTagStyle(context, holder.recommendLayout, holder.recommendIcon, holder.tvType, dataList.get(position).definition);

        //昵称
        holder.nicknameText.setText(dataList.get(position).getNick());

        //创建时间
        holder.createTime.setText("" + dataList.get(position).getFabuTime());

        //内容
        holder.messageText.setText("" + dataList.get(position).getMessage());

        //点赞数
        holder.likeCount.setText(dataList.get(position).getGivenum() + "");

        //评论数
        holder.tv_pinglunNum.setText(dataList.get(position).getCommentnum() + "");

        //设置头饰
        if (dataList.get(position).getToushi() == null || dataList.get(position).getToushi().equals("")) {
            // A null or empty headwear URL hides the frame. A non-empty one only loads the image
            // into it.
            holder.iv_headFram.setVisibility(View.GONE);
        } else {
            GlideLoader.loadUncached(context, dataList.get(position).getToushi() + "", holder.iv_headFram);
        }

        //设置贵族标识
        Log.e("===getMedal==", dataList.get(position).getMedal() + "===");
        // The medal is treated as absent when it is null or only whitespace. For example, "  "
        // hides the badge.
        if (dataList.get(position).getMedal() == null || dataList.get(position).getMedal().trim().equals("")) {
            holder.iv_GuiZU_image.setVisibility(View.GONE);
        } else {
            holder.iv_GuiZU_image.setVisibility(View.VISIBLE);
            GlideLoader.loadUncached(context, dataList.get(position).getMedal() + "", holder.iv_GuiZU_image);
        }

        String vip = dataList.get(position).getIsVip() + "";
        // Only an isVip of exactly 1 shows the VIP icon. The string built just above is not read
        // anywhere in this method.
        if (dataList.get(position).getIsVip() == 1) {
            holder.ivVip.setVisibility(View.VISIBLE);
        } else {
            holder.ivVip.setVisibility(View.GONE);
        }


        //是否点赞
        if (dataList.get(position).getDzstate() == 1) {
            holder.likeIcon.setImageResource(R.drawable.ic_circle_like);
        } else {
            holder.likeIcon.setImageResource(R.drawable.ic_circle_no_like);
        }

        //判断是否认证
        if (dataList.get(position).getStatus() == 1) {
            holder.iv_shimingRZ.setVisibility(View.VISIBLE);
        } else {
            holder.iv_shimingRZ.setVisibility(View.GONE);
        }

        //实名认证标签
        if (dataList.get(position).isReal == 2) {
            holder.realNameBadge.setVisibility(View.VISIBLE);
        } else {
            holder.realNameBadge.setVisibility(View.GONE);
        }

        //状态标签
        if (dataList.get(position).onlinestatus == 0) {
            // An online status of 0 or 1 both show the status label, with no text set here. Any
            // other value hides it.
            holder.tvOnlineStatus.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).onlinestatus == 1) {
            holder.tvOnlineStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvOnlineStatus.setVisibility(View.GONE);
        }

        //圈子类型
        if (TextUtils.isEmpty(dataList.get(position).getLon())) {
            holder.llCircle.setVisibility(View.GONE);
        } else {
            holder.llCircle.setVisibility(View.VISIBLE);
            holder.circleName.setText("小圈：" + dataList.get(position).getLat());
        }

        // 地点显示
        if (TextUtils.isEmpty(dataList.get(position).getCity())) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText(dataList.get(position).getCity());
        }

        // 圈子和位置为同一行
        if (TextUtils.isEmpty(dataList.get(position).getCity()) && TextUtils.isEmpty(dataList.get(position).getLon())) {
            holder.cityCircleLayout.setVisibility(View.GONE);
        } else {
            holder.cityCircleLayout.setVisibility(View.VISIBLE);
        }


        // Forwards a tap on the circle chip to circleClickListener, if one is set.
        holder.llCircle.setOnClickListener(v -> {
            dispatchItemClick(position, v);
        });

        // isBeckoning == 1 means the heart has already been sent, so the chat button replaces the
        // heart. Any other value shows the heart.
        if (dataList.get(position).getIsBeckoning() == 1) {
            holder.rlHeart.setVisibility(View.GONE);
            holder.tvChat.setVisibility(View.VISIBLE);
        } else {
            holder.rlHeart.setVisibility(View.VISIBLE);
            holder.tvChat.setVisibility(View.GONE);
        }

        holder.rlHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts the beckoning request for this row's user id. Network and API errors go to
                // onError, which does nothing, so the row stays unchanged.
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid", "" + dataList.get(position).getUserid())
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {

                            }

                            @Override
                            public void onSuccess(String t) {
                                try {
                                    JSONObject jsonObject = new JSONObject(t);
                                    // Only code 0 counts as success. Any other code shows the
                                    // server's msg text in a toast.
                                    if (jsonObject.optInt("code") == 0) {
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        // The returned svga address is passed to onGiftClick so
                                        // the listener can play the effect. The row swaps heart
                                        // for chat at once, without waiting for a rebind.
                                        String svgaaddress = data.optString("svgaaddress");
                                        holder.rlHeart.setVisibility(View.GONE);
                                        holder.tvChat.setVisibility(View.VISIBLE);
                                        int userid = dataList.get(position).getUserid();

                                        actionListener.onGiftClick(svgaaddress);

                                        // One user can have several posts in the list. Every entry
                                        // with the same user id is flagged, and the full data-set
                                        // refresh then redraws those other rows as beckoned too.
                                        for (int i = 0; i < dataList.size(); i++) {
                                            if (userid == dataList.get(i).getUserid()) {
                                                dataList.get(i).setIsBeckoning(1);
                                            }
                                        }

                                        notifyDataSetChanged();

                                    } else {
                                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        });


        holder.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat using the post's tengxuncode, turned into a string, as the peer id,
                // and the nickname as the title.
                ChatActivity.startChat(context, dataList.get(position).getTengxuncode() + "", dataList.get(position).getNick());
            }
        });

        // All three media blocks start hidden, and the branch that matches imageType shows one of
        // them. An empty image list, or an imageType other than 1, 2 or 3, leaves all three
        // hidden.
        holder.imageRecycler.setVisibility(View.GONE);
        holder.llVoice.setVisibility(View.GONE);
        holder.rlVideo.setVisibility(View.GONE);
        if (size == 0) {
            holder.imageRecycler.setVisibility(View.GONE);
        } else {
            if (dataList.get(position).imageType == 1) {
                holder.imageRecycler.setVisibility(View.VISIBLE);
                // Two or more images use a three-column grid, so two images fill two thirds of a
                // row. A single image uses a vertical linear layout so it can be shown larger.
                if (size >= 3) {
                    holder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
                } else {
                    if (size == 1) {
                        holder.imageRecycler.setLayoutManager(new LinearLayoutManager(context));
                    } else {
                        holder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
                    }

                }
                // 可用宽度：屏幕宽度减去两侧留白，按三列均分
                int imgWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(115);

                // A fresh nested adapter is built on every bind over this post's image list. It
                // captures size, imgWidth and position from this bind.
                BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<String>(context, dataList.get(position).getImageList()) {
                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.image_look_show_item;
                    }

                    @Override
                    public void onBind(BaseViewHolder holder, final int imgIndex) {
                        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl_img_layout);
                        ImageFilterView imageFilterView = (ImageFilterView) holder.getView(R.id.circle_image);

                        ViewGroup.LayoutParams amParams = rl.getLayoutParams();
                        // A single image gets a fixed 150 dp square. Otherwise each cell is one
                        // third of the available width, so the grid rows line up.
                        if (size == 1) {
                            amParams.height = SizeUtils.dp2px(150);
                            amParams.width = SizeUtils.dp2px(150);
                            rl.setLayoutParams(amParams);
                        } else {
                            amParams.height = imgWidth / 3;
                            amParams.width = imgWidth / 3;
                            rl.setLayoutParams(amParams);
                        }


                        GlideLoader.loadWithError(context, dataList.get(position).getImageList().get(imgIndex), imageFilterView);

                        holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only posts whose type is 1 open the details screen. It is given
                                // the post id as a string, the medal, the headwear and the
                                // beckoning state. The same check and extras appear in the message
                                // and whole-row handlers below.
                                if (dataList.get(position).type == 1) {
                                    context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                                            .putExtra("dongtaiId", "" + dataList.get(position).getId())
                                            .putExtra("guizu", dataList.get(position).getMedal())
                                            .putExtra("toushi", dataList.get(position).getToushi())
                                            .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
                                }
                            }
                        });
                    }
                };
                holder.imageRecycler.setAdapter(baseRecyclerAdapter);
            } else if (dataList.get(position).imageType == 3) {
                holder.llVoice.setVisibility(View.VISIBLE);
                // For voice posts only the length is shown, as the seconds value followed by "s".
                holder.tvVoiceTime.setText(dataList.get(position).seconds + "s");
            } else if (dataList.get(position).imageType == 2) {
                holder.rlVideo.setVisibility(View.VISIBLE);
                // The default cover is the video URL at index 0 with a snapshot query string
                // appended. A non-empty videoCover on the post replaces it.
                String videoCover = dataList.get(position).getImageList().get(0) + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast";
                if(!TextUtils.isEmpty(dataList.get(position).videoCover)){
                    videoCover = dataList.get(position).videoCover;
                }
                GlideImageUtils.INSTANCE.loadWithSuffix(videoCover, holder.ivVideoCover, "");
            }
        }
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share carries no position, so the listener is not told which post was shared.
                actionListener.onShareClick();
            }
        });

        //头像点击
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar and like taps pass only the adapter position. The listener has to
                // resolve the post from dataList itself.
                actionListener.onAvatarClick(position);
            }
        });

        // 点击内容打开详情
        holder.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataList.get(position).type == 1) {
                    context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                            .putExtra("dongtaiId", "" + dataList.get(position).getId())
                            .putExtra("guizu", dataList.get(position).getMedal())
                            .putExtra("toushi", dataList.get(position).getToushi())
                            .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
                }
            }
        });

        // 点击整项打开详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataList.get(position).type == 1) {
                    context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                            .putExtra("dongtaiId", "" + dataList.get(position).getId())
                            .putExtra("guizu", dataList.get(position).getMedal())
                            .putExtra("toushi", dataList.get(position).getToushi())
                            .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
                }
            }
        });

        // 视频
        holder.rlVideo.setOnClickListener(v -> {
            // The video tile opens the player with the first image-list entry as its URL.
            openVideo(position, v);
        });

        // 点赞
        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onLikeClick(position);
            }
        });


    }

    /**
     * Looks up the item at click time and does nothing when no circle listener is set. The View
     * argument is not used.
     */
    private void dispatchItemClick(int position, View v) {
        if (this.circleClickListener != null) {
            this.circleClickListener.onCircleClick(dataList.get(position));
        }
    }

    private void openVideo(int position, View v) {
        // Passes index 0 of the image list as video_url, so it expects a non-empty list. The row
        // only shows the video tile when the list has entries.
        context.startActivity(new Intent(context, VideoActivity.class).putExtra("video_url", (String) dataList.get(position).getImageList().get(0)));
    }

    /**
     * Callbacks for row actions the adapter does not handle itself.
     */
    public interface OnDynamicActionListener {
        void onShareClick();

        void onLikeClick(int pos);

        void onAvatarClick(int pos);

        /**
         * Has an empty default body, so implementations that play no gift effect can leave it out.
         */
        default void onGiftClick(String svgaAddress) {
        }
    }

    /**
     * Caches the row's child views, found once when the row is inflated and reused on every bind
     * of that row.
     */
    public final class DynamicViewHolder extends RecyclerView.ViewHolder {

        TextView tvOnlineStatus;
        ImageView iv_shimingRZ;
        ImageView realNameBadge;
        LinearLayout shareButton;
        ImageView iv_headFram;
        ImageView iv_GuiZU_image;
        LinearLayout likeButton;
        ImageView likeIcon;
        private TextView shareCount;
        TextView tv_pinglunNum;
        TextView likeCount;
        private LinearLayout commentLayout;
        private LinearLayout threadLayout;
        ImageFilterView avatar;
        TextView nicknameText;
        TextView messageText;
        RecyclerView imageRecycler;
        private TextView tv;
        TextView tvChat;
        /**
         * Final because the heart request's success callback reaches it through the captured
         * holder after the click.
         */
        final RelativeLayout rlHeart;
        private final ImageView ivHeartGif;
        ImageView ivVip;
        ImageView sex_image;
        TextView createTime;
        TextView tvType;
        ImageView recommendIcon;
        LinearLayout recommendLayout;
        LinearLayout llCircle;
        TextView circleName;
        LinearLayout cityCircleLayout;
        TextView locationText;
        LinearLayout llVoice;
        TextView tvVoiceTime;
        RelativeLayout rlVideo;
        ImageFilterView ivVideoCover;

        public DynamicViewHolder(View itemView) {
            super(itemView);

            tvOnlineStatus = itemView.findViewById(R.id.tvOnlineStatus);
            iv_shimingRZ = itemView.findViewById(R.id.iv_shiming_RZ);
            // The id here differs from the one used for iv_shimingRZ just above, so the two fields
            // point at two separate badge views.
            realNameBadge = itemView.findViewById(R.id.iv_shimingRZ);
            createTime = itemView.findViewById(R.id.creationtime);
            sex_image = itemView.findViewById(R.id.sex_image);
            shareButton = itemView.findViewById(R.id.ll_shareFX);
            iv_headFram = itemView.findViewById(R.id.iv_headFram);
            likeIcon = itemView.findViewById(R.id.iv_isDianZan);
            iv_GuiZU_image = itemView.findViewById(R.id.iv_GuiZU_image);
            likeCount = itemView.findViewById(R.id.tv_dianZan);
            tv_pinglunNum = itemView.findViewById(R.id.tv_pinglunNum);
            shareCount = itemView.findViewById(R.id.tv_shareNum);
            likeButton = itemView.findViewById(R.id.ll_dianZan);
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            threadLayout = itemView.findViewById(R.id.linyout_hread);
            avatar = itemView.findViewById(R.id.image_heard);
            nicknameText = itemView.findViewById(R.id.nickname);
            messageText = itemView.findViewById(R.id.message_item);
            imageRecycler = itemView.findViewById(R.id.recyc_image_view);
            tv = itemView.findViewById(R.id.tv);
            tvChat = itemView.findViewById(R.id.tvChat);
            rlHeart = itemView.findViewById(R.id.rlHeart);
            ivHeartGif = itemView.findViewById(R.id.ivHeartGif);
            ivVip = itemView.findViewById(R.id.ivVip);
            recommendIcon = itemView.findViewById(R.id.iv_reommend);
            tvType = itemView.findViewById(R.id.tv_recommend);
            recommendLayout = itemView.findViewById(R.id.ll_recommend);
            llCircle = itemView.findViewById(R.id.ll_circle);
            circleName = itemView.findViewById(R.id.tv_circle_name);
            cityCircleLayout = itemView.findViewById(R.id.ll_city_circle);
            locationText = itemView.findViewById(R.id.tv_loc);
            llVoice = itemView.findViewById(R.id.ll_voice);
            tvVoiceTime = itemView.findViewById(R.id.tv_voice_time);
            rlVideo = itemView.findViewById(R.id.rl_video);
            ivVideoCover = itemView.findViewById(R.id.iv_video_cover);
        }
    }
}
