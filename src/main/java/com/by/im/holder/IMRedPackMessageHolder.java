/*
 * Renders a red-pack custom message in a chat row. The constructor looks up the bubble views once,
 * getVariableLayout names the layout the base holder inflates, and layoutVariableViews fills those
 * views on each bind from the message's extra string, parsed as JSON. A tap on the bubble posts a
 * CrazyAdventureEvent on the default EventBus carrying play type, rid, sender and whether the
 * message is the user's own.
 */
package com.by.im.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.by.im.event.CrazyAdventureEvent;
import com.by.im.message.ImRedPackMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import org.greenrobot.eventbus.EventBus;

public class IMRedPackMessageHolder extends MessageContentHolder {

    private LinearLayout llRedPack;
    private TextView tvContent;
    private TextView tvType;
    private TextView tvReleaseInfo;

    public IMRedPackMessageHolder(View itemView) {
        super(itemView);

        llRedPack = itemView.findViewById(R.id.ll_redpaper_bg);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvType = itemView.findViewById(R.id.tv_adventure_type);
        tvReleaseInfo = itemView.findViewById(R.id.tv_release_info);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_redpager_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean messageBean, int position) {
        // The message area's own background is removed, so only the red-pack layout's background
        // shows.
        msgArea.setBackground(null);
        if (messageBean.getExtra() != null) {
            messageBean.getV2TIMMessage().getCloudCustomData();
            // The extra is parsed fresh on every bind; toString() is needed because getExtra is
            // not typed as String.
            ImRedPackMessage bean = new Gson().fromJson(messageBean.getExtra().toString(), ImRedPackMessage.class);
            // A null or empty content falls back to a fixed greeting, so the bubble text is never
            // blank.
            if (TextUtils.isEmpty(bean.getContent())) {
                tvContent.setText("恭喜发财");
            } else {
                tvContent.setText(bean.getContent());
            }
            tvType.setText("大冒险");
            // Play types 2, 3 and 4 pick the voice, video and photo release hints; any other value
            // leaves tvReleaseInfo with whatever text it already held.
            switch (bean.getPlayType()) {
                case 2://语音玩法：2
                    tvReleaseInfo.setText("发布了语音红包，发送语音判断完成即可领取");
                    break;
                case 3://视频玩法：3
                    tvReleaseInfo.setText("发布了视频红包，发送视频判断完成即可领取");
                    break;
                case 4://照片玩法：4
                    tvReleaseInfo.setText("发布了照片红包，发送照片判断完成即可领取");
                    break;
            }

            // Group red packs can be clicked by anyone, the sender included; in one-to-one chats
            // only the receiver gets a click handler. A sent message bound into a row that once
            // held a received one has the old handler cleared.
            if (messageBean.isGroup()) {
                // The lambda captures this bind's bean and messageBean, so a later bind replaces
                // it with a listener for the new message.
                llRedPack.setOnClickListener(v -> EventBus.getDefault().post(new CrazyAdventureEvent(bean.getPlayType(), bean.getRid(), messageBean.getSender(), messageBean.isSelf())));
            } else if (!messageBean.isSelf()) {
                llRedPack.setOnClickListener(v -> EventBus.getDefault().post(new CrazyAdventureEvent(bean.getPlayType(), bean.getRid(), messageBean.getSender(), messageBean.isSelf())));
            } else {
                llRedPack.setOnClickListener(null);
            }
        }

    }

    /**
     * Builds a two-part text: uiContext, when non-empty, is colored with R.color.rj_color over its
     * whole length, then suffix is appended uncolored. For example ("Ann", " joined") gives "Ann
     * joined" with only "Ann" colored. SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading
     * onto text inserted at either edge.
     */
    private SpannableStringBuilder tipSpannable(Context context, String uiContext, String suffix) {
        SpannableStringBuilder textSpan = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(uiContext)) {
            SpannableString spane = new SpannableString(uiContext);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rj_color));
            spane.setSpan(span, 0, uiContext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpan.append(spane);
        }
        textSpan.append(suffix);
        return textSpan;
    }


}
