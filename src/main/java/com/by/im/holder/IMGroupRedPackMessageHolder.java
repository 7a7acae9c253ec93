/*
 * Renders a group red-packet chat message from the JSON in the message's extra field, and turns
 * taps into GroupRedPackEvent posts on the default EventBus. layoutVariableViews parses the extra
 * into ImGroupRedPackMessage and picks the look by type, 1 or 2. It then reads a state kept as
 * JSON on the underlying message, local custom data for type 1 and cloud custom data for type 2,
 * and switches to the claimed look when that state says so. The tap handler uses the sender, the
 * type and the receiver to decide between posting an event and showing a toast.
 */
package com.by.im.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.by.im.event.GroupRedPackEvent;
import com.by.im.message.ImGroupRedPackMessage;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import org.greenrobot.eventbus.EventBus;

public class IMGroupRedPackMessageHolder extends MessageContentHolder {

    private LinearLayout llRedPack;
    private ShapeableImageView ivAvatar;
    private ImageView ivBg;
    private TextView tvTip;
    private TextView tvContent;

    public IMGroupRedPackMessageHolder(View itemView) {
        super(itemView);
        llRedPack = itemView.findViewById(R.id.ll_redpaper_bg);
        ivBg = itemView.findViewById(R.id.iv_bg);
        tvContent = itemView.findViewById(R.id.tv_content);
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        tvTip = itemView.findViewById(R.id.tv_tip);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_group_redpager_message;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, int position) {
        // Clears the bubble background so only the red-packet artwork shows.
        msgArea.setBackground(null);
        // Without extra nothing is bound and no click listener is set.
        if (msg.getExtra() != null) {
            ImGroupRedPackMessage bean = new Gson().fromJson(msg.getExtra().toString(), ImGroupRedPackMessage.class);
            tvContent.setText(bean.getContent());
            // The normal background is set before the switch so a reused view that last showed the
            // invalid image starts from the normal one. The state checks below may then override
            // it.
            ivBg.setImageResource(R.drawable.im_red_pack_bg);
            // Types other than 1 and 2 keep the content text and normal background but set no tip.
            switch (bean.getType()) {
                case 1: {
                    ivAvatar.setVisibility(View.GONE);
                    tvTip.setText("拼手气");
                    String data = msg.getV2TIMMessage().getLocalCustomData();
                    if (!TextUtils.isEmpty(data)) {
                        CustomBean customBean = new Gson().fromJson(data, CustomBean.class);
                        // States 2, 3 and anything above 10 count as claimed. For example, state
                        // 11 switches to the invalid background and the claimed text, while state
                        // 1 leaves the normal look. A missing state field parses as 0.
                        if (customBean.state == 2 || customBean.state == 3 || customBean.state > 10) {
                            ivBg.setImageResource(R.drawable.im_red_pack_bg_invalid);
                            tvContent.setText("红包已领取");
                        }
                    }
                }
                break;
                case 2: {
                    GlideImageUtils.loadThumbnail(bean.getReceiverIcon(), ivAvatar);
                    tvTip.setText(tipSpannable(tvTip.getContext(), bean.getNick(), bean.getReceiverNickname()));
                    String customData = msg.getV2TIMMessage().getCloudCustomData();
                    if (TextUtils.isEmpty(customData)) {
                        // With no cloud data the receiver avatar is shown. When the parsed state
                        // counts as claimed it is hidden instead.
                        ivAvatar.setVisibility(View.VISIBLE);
                    } else {
                        CustomBean customBean = new Gson().fromJson(customData, CustomBean.class);
                        if (customBean.state == 2 || customBean.state == 3 || customBean.state > 10) {
                            ivAvatar.setVisibility(View.GONE);
                            ivBg.setImageResource(R.drawable.im_red_pack_bg_invalid);
                            tvContent.setText("红包已领取");
                        }
                    }
                }
                break;
            }

            // The listener captures this binding's bean and msg, so each rebind replaces it with
            // one for the current message.
            llRedPack.setOnClickListener((v) -> {
                // For own messages, type 1 posts the full event with msg and bean, and type 2
                // posts the short form with the flag true. Other types post nothing.
                if (msg.isSelf()) {
                    if (bean.getType() == 1) {
                        EventBus.getDefault().post(new GroupRedPackEvent(bean.getType(), bean.getRid(), false, msg, bean));
                    } else if (bean.getType() == 2) {
                        //专属红包
                        EventBus.getDefault().post(new GroupRedPackEvent(bean.getType(), bean.getRid(), true));
                    }
                } else {
                    if (bean.getType() == 2) {
                        //专属红包
                        if (TextUtils.equals(bean.getReceiverID(), "" + UserInfoHelper.getUserInfo(llRedPack.getContext()).getData().getId())) {
                            EventBus.getDefault().post(new GroupRedPackEvent(bean.getType(), bean.getRid(), false, msg, bean));
                        } else {
                            ToastUtils.showToast("专属红包不能领取");
                        }
                    } else {
                        EventBus.getDefault().post(new GroupRedPackEvent(bean.getType(), bean.getRid(), false, msg, bean));
                    }
                }
            });
        }
    }

    /**
     * Builds nick + "为" + receiver + "开启一份专属红包", with both names in rj_color. An empty name is
     * left out but the fixed text is still added, so two empty names give "为开启一份专属红包".
     */
    private SpannableStringBuilder tipSpannable(Context mContext, String nick, String receiverNickname) {
        SpannableStringBuilder builer = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(nick)) {
            SpannableString title = new SpannableString(nick);
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.rj_color)), 0, nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builer.append(title);
        }
        builer.append("为");

        if (!TextUtils.isEmpty(receiverNickname)) {
            SpannableString title = new SpannableString(receiverNickname);
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.rj_color)), 0, receiverNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builer.append(title);
        }
        builer.append("开启一份专属红包");

        return builer;
    }

    /**
     * Gson target for the custom-data JSON; only the state field is read.
     */
    static class CustomBean {
        public int state;
    }
}
