/*
 * Binds like notifications into the same row layout the comment list uses, through
 * BaseListAdapter. Each row shows the liker's avatar, nickname and time, shows the like icon in
 * place of the content text, and adds a thumbnail from a picUrls string shared by all rows. A tap
 * opens the liked post's detail screen.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.bean.DynamicNotification;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

import java.util.List;

public final class NotificationLikeAdapter extends BaseListAdapter<DynamicNotification.DataDTO.DianzanListDTO> {
    Context mContext;
    private String picUrls;

    public NotificationLikeAdapter(List<DynamicNotification.DataDTO.DianzanListDTO> list, String picUrls, Context context) {
        super(list);
        mContext = context;
        // picUrls is one comma-separated string, given once for the whole list rather than per
        // like.
        this.picUrls = picUrls;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notification_recycler_layout;
    }


    @Override
    public void bindItem(BaseListAdapter.ViewHolder holder, DynamicNotification.DataDTO.DianzanListDTO item, int i) {
        RoundedImageView ivIcon = holder.getView(R.id.ivIcon);
        RoundedImageView ivPic = holder.getView(R.id.ivPic);
        TextView tvNickName = holder.getView(R.id.tvNickName);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvTime = holder.getView(R.id.tvTime);
        ImageView ivLick = holder.getView(R.id.ivLick);

        GlideLoader.loadWithError(mContext, item.getPic(), ivIcon);
        tvNickName.setText(item.getNick());
        // A like carries no text, so the like icon is made visible and the content line is hidden.
        ivLick.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        tvTime.setText(item.getCreatetime());
        // Only the first URL is loaded; for example, "a.jpg,b.jpg" loads a.jpg. With null or empty
        // picUrls, ivPic is left as it is.
        if (!TextUtils.isEmpty(picUrls)) {
            String[] split = picUrls.split(",");
            GlideLoader.loadWithError(mContext, split[0], ivPic);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the post id goes along, as a string under dongtaiId.
                mContext.startActivity(new Intent(mContext, DynamicDetailsActivity.class).
                        putExtra("dongtaiId", item.getDynamicid() + ""));
            }
        });
    }

}
