/*
 * Shows a plain tip line taken from the message's extra JSON. Unlike the content holders, it
 * overrides layoutViews itself. It calls super first, then applies the tip bubble and font color
 * from properties, and sets the text from ImTipMessage.
 */
package com.by.im.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.im.message.ImTipMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

public class IMTipMessageHolder extends MessageBaseHolder {
    private TextView mChatTipsTv;
    private LinearLayout ll_ItemLayout;

    public IMTipMessageHolder(View itemView) {
        super(itemView);
        mChatTipsTv = itemView.findViewById(R.id.msg_body_tv);
        ll_ItemLayout = itemView.findViewById(R.id.ll_ItemLayout);
        itemView.findViewById(R.id.audio_unread).setVisibility(View.GONE);
        itemView.findViewById(R.id.msg_reply_detail_fl).setVisibility(View.GONE);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_tip;
    }

    @Override
    public void layoutViews(TUIMessageBean messageBean, int position) {
        // The base layout work runs before the tip styling and text below are applied.
        super.layoutViews(messageBean, position);

        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        // A font color of 0 is read as no color configured, and the layout's color stays.
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }
        if (messageBean.getExtra() != null) {
            ImTipMessage bean = new Gson().fromJson(messageBean.getExtra().toString(), ImTipMessage.class);
            // When extra is null this step is skipped, so the text view keeps what an earlier bind
            // set.
            mChatTipsTv.setText(bean.getText());
        }

    }


}
