/*
 * Renders a feed of posts in a RecyclerView, one row per entry of dataList, and wires each row's
 * taps to network calls, screen launches or the host's DynamicActionListener. The full bind fills
 * in the author, the text, the counters and the like icon. It then picks at most one media view by
 * imageType: a nested image grid, a voice length label or a video cover. Tapping the heart posts a
 * greeting request; on success the adapter sets isBeckoning for every post by that user and
 * rebinds the whole list, so each of those rows shows the chat button. The host supplies data by
 * filling dataList and must set actionListener before rows are tapped.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class HotDynamicAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Backing list that the host fills directly. getItemCount and every bind read it by index, so
     * changes need a notify call to appear. Click handlers read it when tapped, not when bound,
     * using the position captured at bind time.
     */
    public List<HotDynamicBean.DataBean> dataList = new ArrayList<>();
    public AdapterCallback extraTag;
    /**
     * Callbacks the host implements. onAvatarClick and onLikeClick receive the adapter position
     * captured at bind, onShareClick carries nothing, and onGiftSent receives the svgaaddress
     * string from a successful greeting response.
     */
    public interface DynamicActionListener {
        void onAvatarClick(int position);
        void onShareClick();
        void onLikeClick(int position);
        void onGiftSent(String giftUrl);
    }

    /**
     * Called without a null check by the share, avatar and like taps and by the greeting-success
     * path, so it must be assigned before any of those can fire.
     */
    public DynamicActionListener actionListener;

    public interface AdapterCallback {
    }

    public HotDynamicAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses this one layout; the view type returned by getItemViewType is not used
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai_cssj, viewGroup, false);
        return new HotDynamicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only creates HotDynamicHolder instances. size
        // is captured here and reused later by the nested image adapter to size its cells.
        HotDynamicHolder normalHolder = (HotDynamicHolder) holder;
        int size = dataList.get(position).getImageList().size();
        GlideImageUtils.INSTANCE.loadThumbnail(dataList.get(position).getPic(), normalHolder.avatar);
        normalHolder.nickName.setText(dataList.get(position).getNick());
        normalHolder.messageText.setText(dataList.get(position).getMessage() + "");
        normalHolder.likeCount.setText(dataList.get(position).getGivenum() + "");
        normalHolder.tv_pinglunNum.setText(dataList.get(position).getCommentnum() + "");
        String im = dataList.get(position).getIsVip() + "";
        // The like icon follows dzstate: 1 shows the liked icon and any other value the unliked
        // one. The payload bind repeats this rule.
        if (dataList.get(position).getDzstate() == 1) {
            normalHolder.likeIcon.setImageResource(R.drawable.ic_circle_like);
        } else {
            normalHolder.likeIcon.setImageResource(R.drawable.ic_circle_no_like);
        }
        // An author already greeted shows the chat button instead of the heart.
        if (dataList.get(position).getIsBeckoning() == 1) {
            normalHolder.rlHeart.setVisibility(View.GONE);
            normalHolder.tvChat.setVisibility(View.VISIBLE);
        } else {
            normalHolder.rlHeart.setVisibility(View.VISIBLE);
            normalHolder.tvChat.setVisibility(View.GONE);
        }
        normalHolder.rlHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the author's userid to the greeting endpoint. A failed request reaches the
                // empty onError, so the heart stays visible and no message is shown.
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid", dataList.get(position).getUserid() + "")
                        .execute(new SimpleCallBack() {
                            @Override
                            public void onError(ApiException e) {
                            }

                            @Override
                            public void onSuccess(Object o) {
                                // The callback result is treated as the raw JSON body string. Code
                                // 0 means success; any other code shows the server's msg as a
                                // toast.
                                String response = (String) o;
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.optInt("code");
                                    if (code == 0) {
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        // data is read with optJSONObject, and its svgaaddress
                                        // string is handed to onGiftSent for the host to use.
                                        String aSvgaaddress = data.optString("svgaaddress");
                                        // Hiding the heart on this holder takes effect at once;
                                        // the notifyDataSetChanged below then rebinds every row
                                        // from the updated isBeckoning flags.
                                        normalHolder.rlHeart.setVisibility(View.GONE);
                                        normalHolder.tvChat.setVisibility(View.VISIBLE);
                                        int userid = dataList.get(position).getUserid();
                                        actionListener.onGiftSent(aSvgaaddress);
                                        // mark every post of the same user as already greeted
                                        for (int i = 0; i < dataList.size(); i++) {
                                            int userid1 = dataList.get(i).getUserid();
                                            if (userid == userid1) {
                                                dataList.get(i).setIsBeckoning(1);
                                            }
                                        }
                                        // A full refresh is used because any number of rows may
                                        // share the author; for example, posts at positions 0 and
                                        // 3 by userid 42 both switch to the chat button.
                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    // A malformed body is only logged, and the row keeps its
                                    // current state.
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
        normalHolder.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat keyed by the author's tengxuncode turned into a string, and passes
                // the nickname along.
                ChatActivity.startChat(context, dataList.get(position).getTengxuncode() + "", dataList.get(position).getNick());
            }
        });

        // All three media views start hidden so that only the branch chosen below can show one. A
        // size of 0 leaves all of them hidden whatever the imageType.
        normalHolder.imageRecycler.setVisibility(View.GONE);
        normalHolder.llVoice.setVisibility(View.GONE);
        normalHolder.rlVideo.setVisibility(View.GONE);
        if (size == 0) {
            normalHolder.imageRecycler.setVisibility(View.GONE);
        } else if (dataList.get(position).imageType == 1) {
            normalHolder.imageRecycler.setVisibility(View.VISIBLE);
            if (size >= 2) {
                normalHolder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            } else if (size == 1) {
                normalHolder.imageRecycler.setLayoutManager(new LinearLayoutManager(context));
            } else {
                normalHolder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            }
            // A new nested adapter is built on each bind. position1 indexes the image inside the
            // post, while position still refers to the outer row.
            BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter(context, dataList.get(position).getImageList()) {
                @Override
                public void onBind(BaseViewHolder viewHolder, @SuppressLint("RecyclerView") int position1) {
                    RelativeLayout relativeLayout = viewHolder.getView(R.id.rl_img_layout);
                    ImageFilterView circle_image = viewHolder.getView(R.id.circle_image);
                    ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
                    // Cell size follows the image count captured at bind: a lone image gets a
                    // 150×300 dp cell, and any larger count gets 75×75 dp squares.
                    if (size == 1) {
                        layoutParams.height = SizeUtils.dp2px(300f);
                        layoutParams.width = SizeUtils.dp2px(150f);
                        relativeLayout.setLayoutParams(layoutParams);
                    } else {
                        layoutParams.height = SizeUtils.dp2px(75f);
                        layoutParams.width = SizeUtils.dp2px(75f);
                        relativeLayout.setLayoutParams(layoutParams);
                    }
                    GlideLoader.loadWithError(
                            context,
                            dataList.get(position).getImageList().get(position1),
                            circle_image
                    );
                    viewHolder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Tapping an image opens the detail screen only when the post's type
                            // is 1; for other types the tap does nothing. The extras are the id as
                            // a string, the medal, toushi, and the greeting flag under the key
                            // isBreaking.
                            if (dataList.get(position).type == 1) {
                                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                                                .putExtra("dongtaiId", dataList.get(position).getId() + "").
                                        putExtra("guizu", dataList.get(position).getMedal()).
                                        putExtra("toushi", dataList.get(position).getToushi()).
                                        putExtra("isBreaking", dataList.get(position).getIsBeckoning())

                                );
                            }
                        }
                    });
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }
            };
            normalHolder.imageRecycler.setAdapter(baseRecyclerAdapter);
        } else if (dataList.get(position).imageType == 3) {
            // imageType 3 is a voice post, and only the duration label is filled; for example,
            // seconds 12 shows "12s".
            normalHolder.llVoice.setVisibility(View.VISIBLE);
            normalHolder.tvVoiceTime.setText(dataList.get(position).seconds + "s");
        } else if (dataList.get(position).imageType == 2) {
            // imageType 2 is a video post whose first image-list entry is the video URL; openVideo
            // plays that same entry.
            normalHolder.rlVideo.setVisibility(View.VISIBLE);
            // snapshot of the first video frame, used when no cover was uploaded
            String suffix = "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast";
            String videoCoverOssUrl = dataList.get(position).getImageList().get(0);

            // The default cover is the video URL with the snapshot suffix appended, so "v.mp4"
            // becomes "v.mp4?x-oss-process=video/snapshot,t_1,f_jpg,m_fast". A non-empty
            // videoCover replaces it.
            String coverUrl = videoCoverOssUrl + suffix;
            if (!TextUtils.isEmpty(dataList.get(position).videoCover)) {
                coverUrl = dataList.get(position).videoCover;
            }

            GlideImageUtils.INSTANCE.loadWithSuffix(coverUrl, normalHolder.ivVideoCover, "");
        }
        // Share, avatar and like taps are forwarded to actionListener; the avatar and like
        // callbacks receive the position captured at bind.
        normalHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onShareClick();
            }
        });
        normalHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotDynamicAdapter.this.actionListener.onAvatarClick(position);

            }
        });
        // Uses the same rule as the row tap below: only type 1 posts open the detail screen, with
        // the same four extras.
        normalHolder.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataList.get(position).type == 1) {
                    context.startActivity(new Intent(context, DynamicDetailsActivity.class).
                            putExtra("dongtaiId", dataList.get(position).getId() + ""
                            ).putExtra("guizu", dataList.get(position).getMedal()).
                            putExtra("toushi", dataList.get(position).getToushi())
                            .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
                }
            }
        });
        // Tapping elsewhere on the row opens the detail screen, but only for type 1 posts.
        normalHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dataList.get(position).type == 1) {
                    context.startActivity(new Intent(context, DynamicDetailsActivity.class).
                            putExtra("dongtaiId", dataList.get(position).getId() + ""
                            ).putExtra("guizu", dataList.get(position).getMedal()).
                            putExtra("toushi", dataList.get(position).getToushi())
                            .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
                }
            }
        });
        // The video area launches VideoActivity through openVideo rather than the detail screen.
        normalHolder.rlVideo.setOnClickListener(v -> openVideo(position, v));
        normalHolder.likeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                actionListener.onLikeClick(position);
            }
        });

    }

    /**
     * Starts the player with the post's first image-list entry as video_url. It is wired only to
     * the video area, which is visible only for imageType 2.
     */
    private void openVideo(int position, View v) {
        context.startActivity(new Intent(context, VideoActivity.class)
                .putExtra("video_url", dataList.get(position).getImageList().get(0)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // RecyclerView's default three-argument bind calls the two-argument one, so this always
        // runs the full bind first. The "refresh" block then sets the counters and the like icon
        // again, and any other payload gets only the full bind.
        super.onBindViewHolder(holder, position, payloads);
        HotDynamicHolder normalHolder = (HotDynamicHolder) holder;
        // partial update of the like and comment counters only
        if (payloads.contains("refresh")) {
            normalHolder.likeCount.setText(dataList.get(position).getGivenum() + "");
            normalHolder.tv_pinglunNum.setText(dataList.get(position).getCommentnum() + "");
            if (dataList.get(position).getDzstate() == 1) {
                normalHolder.likeIcon.setImageResource(R.drawable.ic_circle_like);
            } else {
                normalHolder.likeIcon.setImageResource(R.drawable.ic_circle_no_like);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a recycled holder is reused only for the same
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an item's id changes whenever it moves in dataList.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's views, each looked up once when the holder is created; the adapter reads the
     * package-visible ones while binding.
     */
    public final class HotDynamicHolder extends RecyclerView.ViewHolder {
        final RelativeLayout rlHeart;
        private final ImageView ivHeartGif;
        LinearLayout llVoice;
        RelativeLayout rlVideo;
        LinearLayout likeLayout, shareLayout;
        private LinearLayout headLayout;
        private LinearLayout recommendLayout;
        TextView tv_pinglunNum, tvChat;

        private ImageView recommendIcon;
        private TextView shareCount, tv, tvType;
        TextView nickName, tvVoiceTime;
        TextView likeCount;
        ImageFilterView ivVideoCover;

        private ImageView verifiedIcon;
        ImageView likeIcon;
        RecyclerView imageRecycler;
        TextView messageText;

        ImageFilterView avatar;
        private LinearLayout commentLayout;

        public HotDynamicHolder(@NonNull View itemView) {
            super(itemView);
            verifiedIcon = itemView.findViewById(R.id.iv_shimingRZ);
            shareLayout = itemView.findViewById(R.id.ll_shareFX);
            likeLayout = itemView.findViewById(R.id.ll_dianZan);
            likeIcon = itemView.findViewById(R.id.iv_isDianZan);
            shareCount = itemView.findViewById(R.id.tv_shareNum);
            tv_pinglunNum = itemView.findViewById(R.id.tv_pinglunNum);
            likeCount = itemView.findViewById(R.id.tv_dianZan);
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            headLayout = itemView.findViewById(R.id.linyout_hread);
            avatar = itemView.findViewById(R.id.image_heard);
            nickName = itemView.findViewById(R.id.nickname);
            messageText = itemView.findViewById(R.id.message_item);
            imageRecycler = itemView.findViewById(R.id.recyc_image_view);
            tv = itemView.findViewById(R.id.tv);
            tvChat = itemView.findViewById(R.id.tvChat);
            rlHeart = itemView.findViewById(R.id.rlHeart);
            ivHeartGif = itemView.findViewById(R.id.ivHeartGif);
            tvType = itemView.findViewById(R.id.tv_recommend);
            recommendIcon = itemView.findViewById(R.id.iv_reommend);
            recommendLayout = itemView.findViewById(R.id.ll_recommend);
            llVoice = itemView.findViewById(R.id.ll_voice);
            tvVoiceTime = itemView.findViewById(R.id.tv_voice_time);
            rlVideo = itemView.findViewById(R.id.rl_video);
            ivVideoCover = itemView.findViewById(R.id.iv_video_cover);
        }
    }


}
