/*
 * Binds a list of feed posts into rows of a RecyclerView, all inflated from one layout. Each bind
 * fills the author's nickname, avatar, sex icon and optional frame and medal images, plus a
 * coloured tag pill, the post text, counts and a nested picture grid. Tapping the text, the row or
 * a picture opens the post's detail screen, and tapping the avatar opens a profile. The heart
 * button posts a request and then marks every post by that author, while praise and "more" taps
 * are handed to the host through `listener`. The host owns `dataList` and must call a notify
 * method after changing it, since the adapter only notifies after a successful heart request.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw `RecyclerView.Adapter` type, so `onBindViewHolder` receives a plain `ViewHolder`
 * and casts it to the inner `ViewHolder`.
 */
public final class DynamicListAdapter2 extends RecyclerView.Adapter{
    /**
     * Used for inflating, reading resources, Glide loads and starting every activity launched from
     * a row.
     */
    Context context;
    /**
     * Public and mutable: callers fill or replace it, and `getItemCount` reads its size on every
     * layout pass.
     */
    public List<DyNamicListDataBean.DataBean> dataList=new ArrayList<>();
    public DynamicListAdapter2(Context context) {
        this.context=context;
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so a post's id changes when items are inserted or removed
        // before it.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so the recycled pool only hands a holder back to
        // the same position. A holder made for row 3 is never reused for row 4.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // `viewType` is ignored and the same row layout is always inflated. `attachToRoot` is
        // false because the RecyclerView attaches the view itself.
        View view=LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Read from SharedPreferences on every bind, with 0 as the default. It is compared with
        // the post's user id below to choose between the own-post and other-user layouts.
        int userId=SharedPreferencesUtils.getInt(context,"userId",0);
        viewHolder.nicknameText.setText(dataList.get(position).getNick()+"");
        // The image list must be non-null, since `size()` is called on it directly. This count
        // later decides whether the grid is shown and how many columns it has.
        int imageSize=dataList.get(position).getImageList().size();
        GlideImageUtils.INSTANCE.loadThumbnail(dataList.get(position).getPic(),viewHolder.avatarImage);
        // Visibility is reset before the check, because a holder keeps GONE from an earlier bind
        // when it is rebound after a data change.
        viewHolder.sex_image.setVisibility(View.VISIBLE);
        // Sex 1 shows one icon, 2 shows the other, and any other value hides the icon.
        if(dataList.get(position).getSex()==1){
            viewHolder.sex_image.setImageResource(R.drawable.man_icon);
        }else if(dataList.get(position).getSex()==2){
            viewHolder.sex_image.setImageResource(R.drawable.girl_icon);
        }else {
            viewHolder.sex_image.setVisibility(View.GONE);
        }
        viewHolder.tvType.setText(""+dataList.get(position).definition);
        LinearLayout linearLayout=viewHolder.recommendLayout;
        ImageView imageView=viewHolder.recommendIcon;
        TextView textView=viewHolder.tvType;
        String recommend = dataList.get(position).definition;
        // `TextUtils.isEmpty` is true for both null and "", and either case hides the whole tag
        // pill. This check also keeps the string switch below from running on null.
        if (TextUtils.isEmpty(recommend)){
            linearLayout.setVisibility(View.GONE);
        }else{
            textView.setText(recommend);
            linearLayout.setVisibility(View.VISIBLE);
            // Four known tag labels each map to their own icon, background and text colour set.
            // Any other label falls to default, which uses the same tag1 styling as the fourth
            // case.
            switch (recommend) {
                case "\u73a9\u642d\u5b50": {
                    imageView.setImageResource(R.drawable.ic_tag2);
                    linearLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2);
                    textView.setTextColor(context.getResources().getColor(R.color.tag_2));
                    break;
                }
                case "\u996d\u642d\u5b50": {
                    imageView.setImageResource(R.drawable.ic_tag3);
                    linearLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3);
                    textView.setTextColor(context.getResources().getColor(R.color.tag_3));
                    break;
                }
                case "\u804a\u642d\u5b50": {
                    imageView.setImageResource(R.drawable.ic_tag4);
                    linearLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4);
                    textView.setTextColor(context.getResources().getColor(R.color.tag_4));
                    break;
                }
                case "\u5c0f\u4f17\u642d\u5b50": {
                    imageView.setImageResource(R.drawable.ic_tag1);
                    linearLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                    textView.setTextColor(context.getResources().getColor(R.color.tag_1));
                    break;
                }
                default: {
                    imageView.setImageResource(R.drawable.ic_tag1);
                    linearLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                    textView.setTextColor(context.getResources().getColor(R.color.tag_1));
                    break;
                }
            }
        }
        String guizuUrl=dataList.get(position).getMedal();
        // The publish time is shown as received, with no parsing or formatting.
        String dateTimeStr = dataList.get(position).getFabuTime();
        viewHolder.createTimeText.setText(""+dateTimeStr);
        viewHolder.messageText.setText(dataList.get(position).getMessage()+"");
        // The like, comment and share counts are turned into text by concatenating them with "".
        viewHolder.praiseCountText.setText(dataList.get(position).getGivenum()+"");
        viewHolder.tv_pinglunNum.setText(dataList.get(position).getCommentnum()+"");
        viewHolder.shareCountText.setText(dataList.get(position).getZhuanfa()+"");
        // The frame image is shown only when the value is non-null and non-empty; otherwise the
        // view is hidden so an old frame doesn't linger.
        if(dataList.get(position).getToushi()!=null&&!dataList.get(position).getToushi().equals("")){
            viewHolder.iv_headFram.setVisibility(View.VISIBLE);
            GlideLoader.loadUncached(context,dataList.get(position).getToushi()+"",viewHolder.iv_headFram);
        }else {
            viewHolder.iv_headFram.setVisibility(View.GONE);
        }
        // Same rule for the medal image: it is shown only for a non-empty URL.
        if(dataList.get(position).getMedal()!=null&&!dataList.get(position).getMedal().equals("")){
            viewHolder.iv_GuiZU_image.setVisibility(View.VISIBLE);
            GlideLoader.loadUncached(context,dataList.get(position).getMedal()+"",viewHolder.iv_GuiZU_image);
        }else {
            viewHolder.iv_GuiZU_image.setVisibility(View.GONE);
        }
        // A `dzstate` of 1 shows the red icon and anything else shows the grey one. The adapter
        // never changes `dzstate` itself; the host does that after `onPraiseClick`.
        if(dataList.get(position).getDzstate()==1){
            viewHolder.praiseIcon.setImageResource(R.drawable.guanzhu_icon_red);
        }else {
            viewHolder.praiseIcon.setImageResource(R.drawable.guanzhu_icon_huise);
        }
        // The animated heart is reloaded on every bind. `Integer.valueOf` boxes the drawable id so
        // Glide treats it as a resource id.
        Glide.with(context).asGif().load(Integer.valueOf(R.drawable.heart_gif)).into(viewHolder.ivHeartGif);
        // Once the user has sent a heart (1), the heart button is replaced by the chat button.
        if(dataList.get(position).getIsBeckoning()==1){
            viewHolder.rlHeart.setVisibility(View.GONE);
            viewHolder.tvChat.setVisibility(View.VISIBLE);
        }else {
            viewHolder.rlHeart.setVisibility(View.VISIBLE);
            viewHolder.tvChat.setVisibility(View.GONE);
        }
        viewHolder.rlHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the author's user id to the heart endpoint. A code of 0 counts as success,
                // and any other code shows the server's `msg` in a toast.
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid", ""+dataList.get(position).getUserid())
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String rspContent) {
                                try {
                                    JSONObject jsonObject = new JSONObject(rspContent);
                                    int code = jsonObject.optInt("code");
                                    if (code == 0) {
                                        // These views are switched at once so the tapped row
                                        // changes before the full rebind below.
                                        viewHolder.rlHeart.setVisibility(View.GONE);
                                        viewHolder.tvChat.setVisibility(View.VISIBLE);
                                        int isBeckoningUserId = dataList.get(position).getUserid();
                                        // Every post by the same author is flagged, not just this
                                        // one. For example, if rows 0 and 4 are both by user 17, a
                                        // heart on row 0 sets `isBeckoning` to 1 on both, and
                                        // `notifyDataSetChanged` then rebinds every row so row 4
                                        // also shows chat.
                                        for (int i = 0; i <  dataList.size(); i++) {
                                            if (isBeckoningUserId == dataList.get(i).getUserid()) {
                                                dataList.get(i).setIsBeckoning(1);
                                            }
                                        }
                                        notifyDataSetChanged();
                                        ToastUtil.toastShortMessage("心动成功");
                                    } else {
                                        String msg = jsonObject.optString("msg");
                                        ToastUtil.toastShortMessage(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onError(ApiException e) {

                            }
                        });
            }
        });
        viewHolder.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat keyed by the author's `tengxuncode`, converted to a String, with
                // the nickname passed as the title argument.
                ChatActivity.startChat(context,dataList.get(position).getTengxuncode()+"",dataList.get(position).getNick());
            }
        });
        // With no pictures the nested grid is hidden entirely.
        if(imageSize==0){
            viewHolder.imageRecycler.setVisibility(View.GONE);
        }else {
            viewHolder.imageRecycler.setVisibility(View.VISIBLE);
            // Three or more pictures use 3 columns and one or two use 2. For example, 4 pictures
            // give a 3-column grid with two rows, and 2 pictures give one row of two. A new layout
            // manager and adapter are set on every bind.
            if(imageSize>=3){
                viewHolder.imageRecycler.setLayoutManager(new GridLayoutManager(context,3));
            }else {
                viewHolder.imageRecycler.setLayoutManager(new GridLayoutManager(context,2));
            }
            // The anonymous adapter supplies the cell layout and binds the picture at `index`. It
            // reads the captured outer `position` to reach this post's list.
            viewHolder.imageRecycler.setAdapter(new BaseRecyclerAdapter(context, dataList.get(position).getImageList()){
                @Override
                public void onBind(BaseViewHolder holder, int index) {
                    ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
                    GlideLoader.loadWithError(context, dataList.get(position).getImageList().get(index), imageView);
                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping any picture opens the post's detail screen with the same
                            // four extras as the text and row taps. `isBreaking` carries the
                            // `isBeckoning` flag as an int.
                            context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                                    .putExtra("dongtaiId",""+dataList.get(position).getId())
                                    .putExtra("guizu",dataList.get(position).getMedal())
                                    .putExtra("toushi",dataList.get(position).getToushi())
                                    .putExtra("isBreaking",dataList.get(position).getIsBeckoning())
                            );
                        }
                    });
                }
                @Override
                public int getLayoutId(int position) {
                    return R.layout.image_look_show_item;
                }
            });

        }
        // On the viewer's own post the "more" button is shown and the chat area hidden; on anyone
        // else's post it is the reverse.
        if(dataList.get(position).getUserid()==userId){
            viewHolder.rl_moreOnclick.setVisibility(View.VISIBLE);
            viewHolder.chatLayout.setVisibility(View.GONE);
        }else {
            viewHolder.rl_moreOnclick.setVisibility(View.GONE);
            viewHolder.chatLayout.setVisibility(View.VISIBLE);
        }
        viewHolder.rl_moreOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `listener` is called without a null check, so the host must assign it before
                // rows can be tapped. It receives the position captured at bind time.
                listener.onMoreClick(position);
            }
        });

        viewHolder.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post text has its own listener launching the same detail intent as the whole
                // row.
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId",""+dataList.get(position).getId())
                        .putExtra("guizu",dataList.get(position).getMedal())
                        .putExtra("toushi",dataList.get(position).getToushi())
                        .putExtra("isBreaking",dataList.get(position).getIsBeckoning()));
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId",""+dataList.get(position).getId())
                        .putExtra("guizu",dataList.get(position).getMedal())
                        .putExtra("toushi",dataList.get(position).getToushi())
                        .putExtra("isBreaking",dataList.get(position).getIsBeckoning()));
            }
        });


        viewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer's own avatar opens the profile in "self" mode with no user id. Any
                // other avatar passes that author's id as a string in "other" mode.
                if(dataList.get(position).getUserid()==userId){
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class)
                            .putExtra("isSelfOrOther", "self"));
                }else {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class)
                            .putExtra("userid", ""+dataList.get(position).getUserid())
                            .putExtra("isSelfOrOther", "other"));
                }

            }
        });
        viewHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter doesn't change the like state itself; the host must update `dzstate`
                // and the count and then notify.
                listener.onPraiseClick(position);
            }
        });
        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    @Override
    public int getItemCount() {
        // Row count comes straight from `dataList`, so a change to the list without a notify
        // leaves the view out of sync.
        return dataList.size();
    }

    /**
     * Implemented by the host to handle like and "more" actions. Both callbacks receive only the
     * row position, and the host looks the post up in `dataList` itself.
     */
    public interface OnItemActionListener {

        void onPraiseClick(int position);

        void onMoreClick(int position);

    }

    /**
     * Public field set directly by the host; no setter is provided.
     */
    public OnItemActionListener listener;

    /**
     * Looks up every child view once when the holder is created, so binding only sets values and
     * listeners on these cached references.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_headFram,iv_GuiZU_image,praiseIcon;
        RelativeLayout rl_moreOnclick;
        LinearLayout praiseLayout;
        TextView shareCountText,tv_pinglunNum,praiseCountText;
        private LinearLayout headerLayout,commentLayout;
        ImageFilterView avatarImage;
        TextView nicknameText,messageText;
        RecyclerView imageRecycler;
        final   TextView tvChat;
        final RelativeLayout rlHeart;
        final ImageView ivHeartGif;
        final RelativeLayout chatLayout;
        final LinearLayout shareLayout;
        ImageView sex_image;
        TextView createTimeText;
        LinearLayout recommendLayout;
        TextView tvType;
        ImageView recommendIcon;
        LinearLayout llCircle;
        TextView circleNameText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_headFram=itemView.findViewById(R.id.iv_headFram);
            iv_GuiZU_image=itemView.findViewById(R.id.iv_GuiZU_image);
            rl_moreOnclick=itemView.findViewById(R.id.rl_moreOnclick);
            // Field names don't always match the layout ids. The praise fields are bound to the
            // `dianZan` ids and the share layout to `ll_shareFX`.
            praiseLayout=itemView.findViewById(R.id.ll_dianZan);
            praiseIcon=itemView.findViewById(R.id.iv_isDianZan);
            shareCountText=itemView.findViewById(R.id.tv_shareNum);
            tv_pinglunNum=itemView.findViewById(R.id.tv_pinglunNum);
            praiseCountText=itemView.findViewById(R.id.tv_dianZan);
            commentLayout=itemView.findViewById(R.id.ll_pinglun);
            headerLayout=itemView.findViewById(R.id.linyout_hread);
            avatarImage=itemView.findViewById(R.id.image_heard);
            nicknameText=itemView.findViewById(R.id.nickname);
            messageText=itemView.findViewById(R.id.message_item);
            imageRecycler=itemView.findViewById(R.id.recyc_image_view);
            tvChat=itemView.findViewById(R.id.tvChat);
            rlHeart=itemView.findViewById(R.id.rlHeart);
            ivHeartGif=itemView.findViewById(R.id.ivHeartGif);
            chatLayout=itemView.findViewById(R.id.rl_chatLL);
            shareLayout=itemView.findViewById(R.id.ll_shareFX);
            sex_image=itemView.findViewById(R.id.sex_image);
            createTimeText=itemView.findViewById(R.id.creationtime);
            recommendLayout=itemView.findViewById(R.id.ll_recommend);
            tvType=itemView.findViewById(R.id.tv_recommend);
            recommendIcon=itemView.findViewById(R.id.iv_reommend);
            llCircle=itemView.findViewById(R.id.ll_circle);
            circleNameText=itemView.findViewById(R.id.tv_circle_name);
        }
    }
}
