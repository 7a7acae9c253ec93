/*
 * Renders a gift-request message: a gift image loaded through Glide, the message text and, for
 * open requests, the gift name with count and a send button. layoutVariableViews parses the extra
 * JSON into ImWantGiftMessage. An empty uuid marks an open request. On the receiving side that
 * request gets a visible send button, and a tap on it posts MessageSendGiftsEven with the sender
 * and the parsed bean on the default EventBus.
 */
package com.by.im.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.message.ImWantGiftMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import org.greenrobot.eventbus.EventBus;

public class IMWantGiftMessageHolder extends MessageContentHolder {

    private TextView msgBodyText;
    private ImageView iv_imageGift;
    private LinearLayout ll_sendgifts;
    private LinearLayout ll_ItemLayout;
    private TextView tv_giftsName, tv_send;

    public IMWantGiftMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        iv_imageGift = itemView.findViewById(R.id.iv_imageGift);
        ll_sendgifts = itemView.findViewById(R.id.ll_sendgifts);
        tv_giftsName = itemView.findViewById(R.id.tv_giftsName);
        ll_ItemLayout = itemView.findViewById(R.id.ll_ItemLayout);
        tv_send = itemView.findViewById(R.id.tv_send);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_want_gift;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean messageBean, int position) {
        if (messageBean.getExtra() != null) {
            ImWantGiftMessage bean = new Gson().fromJson(messageBean.getExtra().toString(), ImWantGiftMessage.class);
            // Concatenating with "" always hands Glide a String, "null" when img is null; a failed
            // load shows image_error.
            Glide.with(BaseAppLication.getAppContext()).load("" + bean.getImg()).error(R.drawable.image_error).into(iv_imageGift);
            msgBodyText.setText(bean.getText());
            // An empty uuid selects the request layout; getUuid() must be non-null or equals
            // throws.
            if (bean.getUuid().equals("")) {
                // Width and height are changed on the existing params object to wrap content.
                ViewGroup.LayoutParams layoutParams = ll_ItemLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Own messages hide the send button and use white text; received ones show it with
                // dark text. Both show name and count, e.g. name Rose and count 3 give "Rose  x3".
                if (messageBean.isSelf()) {
                    tv_send.setVisibility(View.GONE);
                    msgBodyText.setTextColor(Color.parseColor("#ffffff"));
                    tv_giftsName.setText(bean.getGiftsName() + "  x" + bean.getGiftsNum());
                } else {
                    msgBodyText.setTextColor(Color.parseColor("#333333"));
                    tv_send.setVisibility(View.VISIBLE);
                    tv_giftsName.setText(bean.getGiftsName() + "  x" + bean.getGiftsNum());
                }
                // The listener is set on both sides, but on own messages the button is GONE and
                // cannot be tapped.
                tv_send.setOnClickListener(v -> {
                    EventBus.getDefault().post(new MessageSendGiftsEven(messageBean.getSender(), bean));
                });

            } else {
                // For a non-empty uuid the button is hidden, the name cleared and the listener
                // removed, so a recycled row keeps no earlier request's action.
                tv_send.setVisibility(View.GONE);
                tv_giftsName.setText("");
                tv_send.setOnClickListener(null);
            }
        }

    }
}
