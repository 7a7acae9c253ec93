/*
 * Renders a custom chat message as a fixed prompt line that opens the article detail screen when
 * tapped. The constructor hides the unread dot and reply area that the shared layout contains.
 * layoutVariableViews applies the tips bubble and colour, then, when the message carries extra
 * data, parses it into ImArticleMessage only to get the article id passed as "article_id" to the
 * started activity.
 */
package com.by.im.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.im.message.ImArticleMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.activity.article.ArticleDetailActivity;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

/**
 * <p>
 *      IMArticleMessageHolder
 * 发文章
 * </p>
 */
public class IMArticleMessageHolder extends MessageContentHolder {
    private TextView mChatTipsTv;

    public IMArticleMessageHolder(View itemView) {
        super(itemView);
        mChatTipsTv = itemView.findViewById(R.id.msg_body_tv);
        // The shared layout includes both views and this message type uses neither, so they are
        // hidden once per holder rather than on every bind.
        itemView.findViewById(R.id.audio_unread).setVisibility(View.GONE);
        itemView.findViewById(R.id.msg_reply_detail_fl).setVisibility(View.GONE);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Tips styling is applied only when configured: a null bubble or a colour of 0 keeps the
        // layout defaults.
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }
        // Messages without extra data get neither text nor a click listener from this method.
        if (msg.getExtra() != null) {
            Gson gson = new Gson();
            final ImArticleMessage bean =
                    gson.fromJson(msg.getExtra().toString(), ImArticleMessage.class);
            mChatTipsTv.setText("小秘书给你推荐了一个优质文章，请点击查阅!");

            mChatTipsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap arriving too soon after the first is ignored, so the detail
                    // screen is not started twice.
                    if (DoubleUtils.isFastDoubleClick()) return;
                    mChatTipsTv.getContext().startActivity(new Intent(mChatTipsTv.getContext(), ArticleDetailActivity.class).putExtra("article_id", bean.getArticleId()));
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_article;
    }
}
