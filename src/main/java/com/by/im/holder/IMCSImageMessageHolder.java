/*
 * Displays an image message sized to keep its aspect ratio, with an optional amount badge shown
 * only on messages from others. layoutVariableViews parses the extra JSON into ImCSImageMessage,
 * resizes the image view through getImageParams, loads the URL with rounded corners and then
 * decides whether the money row shows and what it reads.
 */
package com.by.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.im.message.ImCSImageMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

/**
 * <p>
 *      IMCSImageMessageHolder
 * </p>
 */
public class IMCSImageMessageHolder extends MessageContentHolder {

    private ImageView ivImage;
    protected LinearLayout llMoney;
    protected TextView tvMoney;
    /**
     * Longest side, in layout-parameter pixels, that getImageParams gives the image view.
     */
    private final static int DEFAULT_MAX_SIZE = 240;

    public IMCSImageMessageHolder(View itemView) {
        super(itemView);
        ivImage = itemView.findViewById(R.id.iv_img);
        llMoney = itemView.findViewById(R.id.ll_money);
        tvMoney = itemView.findViewById(R.id.tv_money);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg.isGroup()) {
            isReadText.setVisibility(View.GONE);
        }
        // Clears the bubble background so only the image itself shows.
        msgArea.setBackground(null);

        if (msg.getExtra() != null) {
            Gson gson = new Gson();
            ImCSImageMessage imageMessage =
                    gson.fromJson(msg.getExtra().toString(), ImCSImageMessage.class);
            ViewGroup.LayoutParams layoutParams = getImageParams(ivImage.getLayoutParams(), imageMessage);
            ivImage.setLayoutParams(layoutParams);
            GlideEngine.loadCornerImageWithoutPlaceHolder(ivImage, imageMessage.getUrl(), null, 10);
            // Hidden first so a recycled holder never keeps a badge from an earlier message.
            if(llMoney!=null){
                llMoney.setVisibility(View.GONE);
            }

            if (!msg.isSelf()) {
                try {
                    // Empty, "0" and "0.0" count as no amount; any other value makes the row
                    // visible before parsing.
                    if (!TextUtils.isEmpty(imageMessage.getMoney())
                            && llMoney != null
                            && !TextUtils.equals(imageMessage.getMoney(), "0.0")
                            && !TextUtils.equals(imageMessage.getMoney(), "0")) {
                        llMoney.setVisibility(View.VISIBLE);
                        // An optional second word after a space is kept, e.g. "3.5 X" shows "3.50
                        // X" and "3.5" alone shows "3.50".
                        String[] moneys = imageMessage.getMoney().split(" ");
                        if (moneys.length == 1) {
                            tvMoney.setText(String.format("%.2f", Double.parseDouble(moneys[0])));
                        } else {
                            tvMoney.setText(String.format("%.2f %s", Double.parseDouble(moneys[0]), moneys[1]));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // When the leading part is not a number, the raw amount string is shown
                    // unchanged.
                    tvMoney.setText(imageMessage.getMoney());
                }
            }

        }
    }

    /**
     * Reuses the given params, setting the longer side to DEFAULT_MAX_SIZE and the shorter side
     * proportionally with integer division; a zero width or height gives a 240 by 240 square.
     */
    private ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams layoutParams, ImCSImageMessage message) {
        if (message.getWidth() == 0 || message.getHeight() == 0) {
            layoutParams.width = DEFAULT_MAX_SIZE;
            layoutParams.height = DEFAULT_MAX_SIZE;
        } else if (message.getWidth() > message.getHeight()) {
            layoutParams.width = DEFAULT_MAX_SIZE;
            // E.g. 800x600 gives width 240 and height 240*600/800 = 180.
            layoutParams.height = DEFAULT_MAX_SIZE * message.getHeight() / message.getWidth();
        } else {
            // E.g. 300x600 gives width 240*300/600 = 120; equal sides also land here and give 240
            // by 240.
            layoutParams.width = DEFAULT_MAX_SIZE * message.getWidth() / message.getHeight();
            layoutParams.height = DEFAULT_MAX_SIZE;
        }
        return layoutParams;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_image_message;
    }
}
