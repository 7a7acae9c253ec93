/*
 * Renders a gift message with the gift image, name and count, and in groups a line naming the
 * sender and receiver. layoutVariableViews parses the extra payload with Gson into ImGiftMessage
 * and hides the plain text body whenever a payload exists. For a recipient it also shows a money
 * row when the payload carries a non-zero amount, formatted to two decimals with an optional
 * suffix after a space. A recipient is the other side in a one-to-one chat, or in a group the
 * member whose user id equals getReceiveId. Messages without extra show only the text body.
 */
package com.by.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.im.message.ImGiftMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class IMGiftMessageHolder extends MessageContentHolder {

    private ImageView iv_imageGift;
    private TextView tv_Shuoming;
    private TextView msgBodyText;
    private TextView tv_giftsName;
    private LinearLayout ll_ItemLayout;
    private LinearLayout ll_sendgifts;
    private ImageView ivRedPacket;
    private LinearLayout llContent;
    private LinearLayout llServiceTip;
    private TextView tvServiceContent;

    /**
     * These are protected so subclasses can reach the money row; every visibility change on
     * llMoney is null-checked, so a layout without ll_money still binds.
     */
    protected LinearLayout llMoney;
    protected TextView tvMoney;

    public IMGiftMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        iv_imageGift = itemView.findViewById(R.id.iv_imageGift);
        tv_Shuoming = itemView.findViewById(R.id.tv_Shuoming);
        ll_sendgifts = itemView.findViewById(R.id.ll_sendgifts);
        tv_giftsName = itemView.findViewById(R.id.tv_giftsName);
        ll_ItemLayout = itemView.findViewById(R.id.ll_ItemLayout);
        llContent = itemView.findViewById(R.id.llContent);
        llServiceTip = itemView.findViewById(R.id.llServiceTip);
        tvServiceContent = itemView.findViewById(R.id.tvServiceContent);

        llMoney = itemView.findViewById(R.id.ll_money);
        tvMoney = itemView.findViewById(R.id.tv_money);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Read receipts are hidden in group chats.
        if (msg.isGroup()) {
            isReadText.setVisibility(View.GONE);
        }
        // The money row is hidden at the start of every bind and is shown again only for
        // recipients.
        if (llMoney != null) {
            llMoney.setVisibility(View.GONE);
        }
        msgBodyText.setVisibility(View.VISIBLE);
        if (msg.getExtra() != null) {
            StringBuilder stringBuilder = new StringBuilder("======自定义消息体内容====").append(msg.toString());
            ll_sendgifts.setVisibility(View.VISIBLE);
            llServiceTip.setVisibility(View.GONE);
            Gson gson = new Gson();
            ImGiftMessage imGiftMessage = gson.fromJson(msg.getExtra().toString(), ImGiftMessage.class);
            // Concatenating an empty string turns a null image value into the text "null" before
            // it reaches Glide; any failed load shows image_error.
            Glide.with(BaseAppLication.getAppContext()).load(imGiftMessage.getImg() + "").error(R.drawable.image_error).into(iv_imageGift);

            // For gift messages the item container always wraps its content.
            ViewGroup.LayoutParams LayoutParams = ll_ItemLayout.getLayoutParams();
            LayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            LayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            msgBodyText.setVisibility(View.GONE);
            ll_sendgifts.setVisibility(View.VISIBLE);

            // Group messages show the sender-to-receiver line; in one-to-one chats tv_Shuoming
            // gets a text but stays hidden.
            if (msg.isGroup()){ // 群消息
                tv_Shuoming.setVisibility(View.VISIBLE);
                tv_Shuoming.setText(String.format("%s给%s一个礼物",imGiftMessage.getSendUserName() , imGiftMessage.getReceiveUserName()));
                if (msg.isSelf()){ // 我的消息
                    tv_giftsName.setText(imGiftMessage.getGiftsName() + "  x" + imGiftMessage.getGiftsNum());
                    msgBodyText.setVisibility(View.GONE);// 发送者不显示内容
                }else { // 不是我的消息
                        msgBodyText.setVisibility(View.GONE);
                        tv_giftsName.setText(imGiftMessage.getGiftsName() + "  x" + imGiftMessage.getGiftsNum());
                }
            }else { // 单聊消息
                tv_Shuoming.setVisibility(View.GONE);
                if (msg.isSelf()){
                    tv_Shuoming.setText("你赠送给对方");
                    tv_giftsName.setText(imGiftMessage.getGiftsName() + "  x" + imGiftMessage.getGiftsNum());
                    msgBodyText.setVisibility(View.GONE);// 发送者不显示内容
                }else {
                    msgBodyText.setVisibility(View.GONE);
                    tv_Shuoming.setText("对方赠送给你");
                    tv_giftsName.setText(imGiftMessage.getGiftsName() + "  x" + imGiftMessage.getGiftsNum());
                }
            }

            // This is true for a received one-to-one message, or for a received group message
            // whose receive id equals the current user's id; own messages never qualify.
            boolean canTransfer = (!msg.isGroup() && !msg.isSelf()) || (!msg.isSelf() && msg.isGroup() && TextUtils.equals(UserInfoHelper.getUserInfo(llMoney.getContext()).getData().getId()+"",imGiftMessage.getReceiveId()));
            if (canTransfer) { // 单聊  对手  群聊对手
                try {
                    // Only an empty amount and the exact texts "0" and "0.0" are skipped; other
                    // zero forms such as "0.00" still show the row.
                    if (!TextUtils.isEmpty(imGiftMessage.getMoney()) && llMoney != null && !TextUtils.equals(imGiftMessage.getMoney(),"0.0") && !TextUtils.equals(imGiftMessage.getMoney(),"0")){
                        llMoney.setVisibility(View.VISIBLE);
                        // The amount is split on single spaces: "12.5 coins" becomes "12.50 coins"
                        // and "12.5" becomes "12.50"; tokens after the second are dropped, so "1 a
                        // b" becomes "1.00 a".
                        String []data = imGiftMessage.getMoney().split(" ");
                        if (data.length == 1) {
                            tvMoney.setText(String.format("%.2f", Double.parseDouble(data[0])));
                        }else {
                            tvMoney.setText(String.format("%.2f %s", Double.parseDouble(data[0]),data[1]));
                        }
                    }
                }catch (Exception e){
                    // If the first token is not a number, parseDouble throws and the raw money
                    // text is shown unchanged; by then the row is already visible.
                    e.printStackTrace();
                    tvMoney.setText(imGiftMessage.getMoney());
                }
            }


        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_gift;
    }
}
