/*
 * Renders an invitation chat message from the JSON in the message's extra field, and lets the
 * reader accept it by posting OpenZoneEvent on the default EventBus. layoutVariableViews parses
 * the extra into ImInviteZoneMessage. It shows a fixed caption for own messages, or a caption led
 * by the sender's coloured name plus the button row for received ones. It then loads the image
 * through GlideImageUtils and wires the agree button.
 */
package com.by.im.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import com.by.im.event.OpenZoneEvent;
import com.by.im.message.ImInviteZoneMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import org.greenrobot.eventbus.EventBus;

public class IMInviteZoneMessageHolder extends MessageContentHolder {

    private ImageFilterView iv_img;
    private TextView tv_release_info;
    private LinearLayout llBtn;
    private TextView tvAgree;

    public IMInviteZoneMessageHolder(View itemView) {
        super(itemView);
        llBtn = itemView.findViewById(R.id.ll_btn);
        tvAgree = itemView.findViewById(R.id.tv_agree);
        iv_img = itemView.findViewById(R.id.iv_img);
        tv_release_info = itemView.findViewById(R.id.tv_release_info);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_item_invite_zone;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, int position) {
        // The white bubble is set on every bind, whatever the direction of the message.
        msgArea.setBackgroundResource(R.drawable.chat_right_bubble_bg_white);
        if (msg.getExtra() != null) {
            msg.getV2TIMMessage().getCloudCustomData();
            ImInviteZoneMessage bean = new Gson().fromJson(msg.getExtra().toString(), ImInviteZoneMessage.class);
            // Own messages hide the button row and use a fixed caption. Received ones show the row
            // and prefix the sender's name to the invitation text.
            if (msg.isSelf()) {
                llBtn.setVisibility(View.GONE);
                tv_release_info.setText("邀请他组搭子");
            } else {
                llBtn.setVisibility(View.VISIBLE);
                tv_release_info.setText(tipSpannable(tv_release_info.getContext(), bean.getName(), "邀请你与她组搭子"));
            }
            GlideImageUtils.loadScaled(bean.getGiftImg(), iv_img);

            // Posts the whole parsed bean, so whoever handles the event gets the full invitation,
            // not just an id.
            tvAgree.setOnClickListener((v) -> {
                EventBus.getDefault().post(new OpenZoneEvent(bean));
            });
        }
    }

    /**
     * Returns the name in rj_color followed by the uncoloured tip. For example ("A", "邀请你与她组搭子")
     * gives "A邀请你与她组搭子" with only A coloured, and an empty name yields the tip alone.
     */
    private SpannableStringBuilder tipSpannable(Context mContext, String nick, String tip) {
        SpannableStringBuilder builer = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(nick)) {
            SpannableString title = new SpannableString(nick);
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.rj_color)), 0, nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builer.append(title);
        }
        builer.append(tip);
        return builer;
    }

}
