/*
 * Binds comment notifications into rows of item_notification_recycler_layout through
 * BaseListAdapter. Each row shows the commenter's avatar, nickname, comment text and time, plus a
 * thumbnail from a picUrls string shared by all rows. A tap opens the commented post's detail
 * screen.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.bean.DynamicNotification;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

import java.util.List;

public final class NotificationCommentAdapter extends BaseListAdapter<DynamicNotification.DataDTO.CommentListDTO> {
    Context mContext;
    private String picUrls;

    public NotificationCommentAdapter(List<DynamicNotification.DataDTO.CommentListDTO> list, String picUrls, Context context) {
        super(list);
        mContext = context;
        // picUrls is one comma-separated string, given once for the whole list rather than per
        // comment.
        this.picUrls = picUrls;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notification_recycler_layout;
    }


    @Override
    public void bindItem(BaseListAdapter.ViewHolder holder, DynamicNotification.DataDTO.CommentListDTO item, int i) {
        RoundedImageView ivIcon = holder.getView(R.id.ivIcon);
        RoundedImageView ivPic = holder.getView(R.id.ivPic);
        TextView tvNickName = holder.getView(R.id.tvNickName);
        TextView tvTime = holder.getView(R.id.tvTime);
        GlideLoader.loadWithError(mContext, item.getPic(), ivIcon);
        tvNickName.setText(item.getNick());
        TextView tvContent = holder.getView(R.id.tvContent);
        tvContent.setText(item.getNeirong());
        tvTime.setText(item.getCreatetime());
        // Only the first URL is loaded; for example, "a.jpg,b.jpg" loads a.jpg. With null or empty
        // picUrls, ivPic is left untouched.
        if (!TextUtils.isEmpty(picUrls)) {
            String[] split = picUrls.split(",");
            GlideLoader.loadWithError(mContext, split[0], ivPic);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dynamic id is sent as a string under dongtaiId and is the only extra.
                mContext.startActivity(new Intent(mContext, DynamicDetailsActivity.class).
                        putExtra("dongtaiId", item.getDynamicid() + ""));
            }
        });
    }

}
