/*
 * Shows a card with a title and up to three suggested phrases inside the standard message row,
 * replacing the row's content area with a hand-inflated layout in the constructor. layoutViews
 * parses ImPickUpMessage from the extra field and fills the title and the first three content
 * entries. It also gives each phrase view a listener that posts SendPickUpEvent with that entry on
 * the default EventBus. Entries past the third are neither shown nor sent.
 */
package com.by.im.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.im.event.SendPickUpEvent;
import com.by.im.message.ImPickUpMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

import org.greenrobot.eventbus.EventBus;

public class IMPickUpMessageHolder extends MessageBaseHolder {

    public LinearLayout msgContentLinear;
    private TextView tvTitle;
    private TextView mChatTipsTv1;
    private TextView mChatTipsTv2;
    private TextView mChatTipsTv3;

    public IMPickUpMessageHolder(View itemView) {
        super(itemView);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        itemView.findViewById(R.id.audio_unread).setVisibility(View.GONE);
        itemView.findViewById(R.id.msg_reply_detail_fl).setVisibility(View.GONE);
        // Stretches the content area to the full row width, then replaces its children with the
        // card, which holds the title and the three tip views.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) msgContentLinear.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        msgContentLinear.setLayoutParams(layoutParams);

        msgContentLinear.removeAllViews();
        View contentView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.message_pick_up, msgContentLinear, false);

        tvTitle = contentView.findViewById(R.id.msg_title);
        mChatTipsTv1 = contentView.findViewById(R.id.msg_tip1);
        mChatTipsTv2 = contentView.findViewById(R.id.msg_tip2);
        mChatTipsTv3 = contentView.findViewById(R.id.msg_tip3);

        msgContentLinear.addView(contentView);
    }

    @Override
    public int getVariableLayout() {
        // Returns 0 because the card is inflated by hand in the constructor.
        return 0;
    }

    @Override
    public void layoutViews(final TUIMessageBean msg, final int position) {
        super.layoutViews(msg, position);

        // The bean is parsed on each bind and captured by the listeners below, so a tap always
        // uses the list from the latest bind.
        ImPickUpMessage bean = new Gson().fromJson(msg.getExtra().toString(), ImPickUpMessage.class);
        // A null or empty title is shown as an empty string.
        tvTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        if (bean.getContent() != null) {
            // Each slot is filled only if the list reaches that index. For example, a list of two
            // fills the first two views and sets no text on the third.
            if (bean.getContent().size() > 0) {
                mChatTipsTv1.setText(bean.getContent().get(0));
            }
            if (bean.getContent().size() > 1) {
                mChatTipsTv2.setText(bean.getContent().get(1));
            }
            if (bean.getContent().size() > 2) {
                mChatTipsTv3.setText(bean.getContent().get(2));
            }
        }
        // Each listener repeats the size check at tap time, so a slot with no entry posts nothing.
        // Tapping the third view when the list has two entries does nothing.
        mChatTipsTv1.setOnClickListener((v) -> {
            if (bean.getContent() != null) {
                if (bean.getContent().size() > 0) {
                    EventBus.getDefault().post(new SendPickUpEvent(bean.getContent().get(0)));
                }
            }
        });
        mChatTipsTv2.setOnClickListener((v) -> {
            if (bean.getContent() != null) {
                if (bean.getContent().size() > 1) {
                    EventBus.getDefault().post(new SendPickUpEvent(bean.getContent().get(1)));
                }
            }
        });
        mChatTipsTv3.setOnClickListener((v) -> {
            if (bean.getContent() != null) {
                if (bean.getContent().size() > 2) {
                    EventBus.getDefault().post(new SendPickUpEvent(bean.getContent().get(2)));
                }
            }
        });
    }


}
