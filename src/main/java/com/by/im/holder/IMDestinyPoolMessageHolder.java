/*
 * Shows a two-sided custom message: a sender icon and text on one side and a reply icon and text
 * on the other. layoutVariableViews parses the extra payload with Gson into ImDestinyPoolMessage,
 * loads both icons, fills in both texts and stores the two icon URLs in fields. The click
 * listeners read those fields later, so a tap opens the URL from the most recent bind. Text colour
 * depends on whether the message is the user's own.
 */
package com.by.im.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.by.im.message.ImDestinyPoolMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

/**
 * 类描述：命运池
 */
public class IMDestinyPoolMessageHolder extends MessageContentHolder {
    /**
     * The views ending in Left show the sender's half; the views without the suffix show the reply
     * half.
     */
    private TextView tvContent, tvTitleLeft, tvContentLeft, tvTitle;
    private ImageFilterView ivPhoto,ivPhotoLeft;
    /**
     * These are kept as fields, so the click lambdas read the URLs of whichever message is
     * currently bound instead of values captured when the lambdas were created.
     */
    private String picUrl;
    private String picUrlLeft;

    public IMDestinyPoolMessageHolder(View itemView) {
        super(itemView);
        tvTitleLeft = itemView.findViewById(R.id.tv_item_title_left);
        tvContentLeft = itemView.findViewById(R.id.tv_content_left);
        ivPhotoLeft = itemView.findViewById(R.id.iv_photo_left);
        tvTitle = itemView.findViewById(R.id.tv_item_title);
        tvContent = itemView.findViewById(R.id.tv_content);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // picUrl is reset so that a message without extra cannot open the previous message's reply
        // image; picUrlLeft is not reset here.
        picUrl = "";

        if (msg.getExtra() != null) {
            Gson gson = new Gson();
            ImDestinyPoolMessage customMessageBean = gson.fromJson(msg.getExtra().toString(), ImDestinyPoolMessage.class);
            GlideImageUtils.INSTANCE.loadScaled(customMessageBean.getSendIcon(), ivPhotoLeft);
            GlideImageUtils.INSTANCE.loadScaled(customMessageBean.getReplyIcon(), ivPhoto);
            tvContentLeft.setText(customMessageBean.getSendText());
            tvContent.setText(customMessageBean.getReplyText());
             picUrlLeft = customMessageBean.getSendIcon();
             picUrl = customMessageBean.getReplyIcon();
        }
        // Listeners are attached even when extra is null, and the empty check then makes the tap
        // do nothing.
        ivPhoto.setOnClickListener((v)-> {
            if (TextUtils.isEmpty(picUrl))return;
            ImageViewInfo info = new ImageViewInfo() ;
            info.url = picUrl ;
            ImageBrowser.with((Activity) ivPhoto.getContext())
                    .setImage(info)
                    .enableDrag()
                    .enableFling()
                    .setCurrentIndex(0)
                    .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                    .start() ;
        });
        ivPhotoLeft.setOnClickListener((v)-> {
            if (TextUtils.isEmpty(picUrlLeft))return;
            ImageViewInfo info = new ImageViewInfo() ;
            info.url = picUrlLeft ;
            // Both listeners get the Activity from ivPhoto's context; the two views belong to the
            // same item view.
            ImageBrowser.with((Activity) ivPhoto.getContext())
                    .setImage(info)
                    .enableDrag()
                    .enableFling()
                    .setCurrentIndex(0)
                    .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                    .start() ;
        });
        // Whatever the properties colour is, the setTextColor calls that follow leave all four
        // text views white for own messages and #333333 for received ones.
        if (msg.isSelf()){
            if (properties.getRightChatContentFontColor() != 0) {
                tvContent.setTextColor(properties.getRightChatContentFontColor());
                tvTitle.setTextColor(properties.getRightChatContentFontColor());
            }
            tvContent.setTextColor(Color.parseColor("#ffffff"));
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            tvContentLeft.setTextColor(Color.parseColor("#ffffff"));
            tvTitleLeft.setTextColor(Color.parseColor("#ffffff"));
        }else {
            if (properties.getLeftChatContentFontColor() != 0) {
                tvContent.setTextColor(properties.getLeftChatContentFontColor());
                tvTitle.setTextColor(properties.getLeftChatContentFontColor());
            }
            tvContent.setTextColor(Color.parseColor("#333333"));
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvContentLeft.setTextColor(Color.parseColor("#333333"));
            tvTitleLeft.setTextColor(Color.parseColor("#333333"));
         }

    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_holder_destiny_pool;
    }


}
