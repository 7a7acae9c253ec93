/*
 * Shows a tip-style message whose text may carry spans, and opens a page when it is tapped. The
 * constructor hides the audio-unread and reply-detail views. layoutVariableViews applies tip
 * bubble styling from properties, parses the extra JSON into ImSpanMessage, and sets the text
 * either as is (type 3) or built by ImSpanHelper. The click handler reads the stored user info to
 * pick between a profile page and the VIP page.
 */
package com.by.im.holder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.im.message.ImSpanMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class IMSpanMessageHolder extends MessageContentHolder {
    private TextView mChatTipsTv;
    private LinearLayout ll_ItemLayout;

    public IMSpanMessageHolder(View itemView) {
        super(itemView);
        mChatTipsTv = itemView.findViewById(R.id.msg_body_tv);
        ll_ItemLayout = itemView.findViewById(R.id.ll_ItemLayout);
        itemView.findViewById(R.id.audio_unread).setVisibility(View.GONE);
        itemView.findViewById(R.id.msg_reply_detail_fl).setVisibility(View.GONE);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_span;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean messageBean, int position) {

        // The bubble drawable and font color replace the layout defaults only when configured; a
        // font color of 0 counts as not set.
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }
        if (messageBean.getExtra() != null) {
            ImSpanMessage bean = new Gson().fromJson(messageBean.getExtra().toString(), ImSpanMessage.class);

            if (bean.getType() == 3) {
                mChatTipsTv.setText(bean.getText());
            } else {
                // For every type but 3, ImSpanHelper builds the shown text from the message text
                // and the user name, using the view's context.
                mChatTipsTv.setText(ImSpanHelper.INSTANCE.imMessage(mChatTipsTv.getContext(), bean.getText(), bean.getUserName()));
            }

            mChatTipsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fast-double-click guard only applies to types other than 3, so repeated
                    // taps on a type-3 tip each start an activity.
                    if (DoubleUtils.isFastDoubleClick() && bean.getType() != 3) {
                        return;
                    }
                    MinePersonalBean.DataBean userInfo = UserInfoHelper.getUserInfo(mChatTipsTv.getContext()).getData();
                    // A VIP flag of "1" or a sex value of 2 opens the profile of bean's userId,
                    // marked "other"; every other user is sent to the VIP page. userId becomes a
                    // String through concatenation with "".
                    if ("1".equals(userInfo.getVipMap().getIsVip()) || userInfo.getSex() == 2) {
                        mChatTipsTv.getContext().startActivity(new Intent(mChatTipsTv.getContext(), PersonalDetailsActivity.class).putExtra("userid", bean.getUserId() + "").putExtra("isSelfOrOther", "other"));
                    } else {
                        mChatTipsTv.getContext().startActivity(new Intent(mChatTipsTv.getContext(), VipNewActivity.class));
                    }
                }
            });
        }

    }


}
