/*
 * Shows a custom message as one tip line naming where a match came from. The constructor looks up
 * the text and container views and hides the unread and reply views of the shared layout.
 * layoutVariableViews styles the text from the tips properties and, when extra JSON is present,
 * parses it into ImAutoMatchMessage to build the line.
 */
package com.by.im.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.im.message.ImAutoMatchMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

/**
 * <p>
 *      IMAutoMatchMessageHolder
 *      缘分匹配
 * </p>
 */
public class IMAutoMatchMessageHolder  extends MessageContentHolder {

        private TextView mChatTipsTv;
        private LinearLayout ll_ItemLayout;

        public IMAutoMatchMessageHolder(View itemView) {
            super(itemView);
            mChatTipsTv = itemView.findViewById(R.id.msg_body_tv);
            ll_ItemLayout = itemView.findViewById(R.id.ll_ItemLayout);
            itemView.findViewById(R.id.audio_unread).setVisibility(View.GONE);
            itemView.findViewById(R.id.msg_reply_detail_fl).setVisibility(View.GONE);
        }

        @Override
        public void layoutVariableViews(final TUIMessageBean msg, int position) {
            // Styling is applied only when set: a null bubble or a font colour of 0 keeps the
            // layout defaults.
            if (properties.getTipsMessageBubble() != null) {
                mChatTipsTv.setBackground(properties.getTipsMessageBubble());
            }
            if (properties.getTipsMessageFontColor() != 0) {
                mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
            }
            // Without extra data the text is left unchanged by this bind.
            if (msg.getExtra() != null) {
                Gson gson = new Gson();
                final ImAutoMatchMessage bean =
                        gson.fromJson(msg.getExtra().toString(), ImAutoMatchMessage.class);
                // The line is a fixed prefix, the parsed name and a fixed suffix; a null name is
                // printed as "null" by string concatenation.
                mChatTipsTv.setText("来自"+bean.getName()+"缘分匹配");
            }
        }

        @Override
        public int getVariableLayout() {
            return R.layout.message_tip;
        }
}
