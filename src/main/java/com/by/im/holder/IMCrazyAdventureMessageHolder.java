/*
 * Renders a custom chat message that carries a gift and a resource image inside the chat list.
 * layoutVariableViews parses the message's extra payload with Gson into ImCrazyAdventureMessage,
 * fills in the gift icon, text and gift label, then chooses which views show from the sender and
 * from the unlock state read out of the message's cloud custom data. A received message keeps its
 * image blurred and shows an unlock button until that data contains "state":1. The button posts
 * MessageUnlockAdventureEvent on the default EventBus, and tapping the image opens a full-screen
 * browser only once the message is unlocked.
 */
package com.by.im.holder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.message.ImCrazyAdventureMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import org.greenrobot.eventbus.EventBus;

public class IMCrazyAdventureMessageHolder extends MessageContentHolder {

    private LinearLayout ll_ItemLayout;
    private TextView tv_send;
    private TextView msgBodyText;
    private ImageFilterView iv_image;
    private TextView tv_giftsName;
    private LinearLayout ll_sendgifts;
    private ImageView iv_imageGift;


    /**
     * Child views are looked up once per holder and reused for every message bound to it, so each
     * bind has to set visibility on each branch.
     */
    public IMCrazyAdventureMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        iv_imageGift = itemView.findViewById(R.id.iv_imageGift);
        ll_sendgifts = itemView.findViewById(R.id.ll_sendgifts);
        tv_giftsName = itemView.findViewById(R.id.tv_giftsName);
        ll_ItemLayout = itemView.findViewById(R.id.ll_ItemLayout);
        tv_send = itemView.findViewById(R.id.tv_send);
        iv_image = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // A message without an extra payload leaves the views as the previous bind left them.
        if (msg.getExtra() != null) {

            // Cloud custom data carries the unlock state as JSON text; it is only ever tested as a
            // substring, both here and in the image click listener.
            String state = msg.getV2TIMMessage().getCloudCustomData();
            Gson gson = new Gson();
            ImCrazyAdventureMessage imGiftMessage = gson.fromJson(msg.getExtra().toString(), ImCrazyAdventureMessage.class);
            Glide.with(BaseAppLication.getAppContext()).load(imGiftMessage.getGiftImg() + "").error(R.drawable.image_error).into(iv_imageGift);
            msgBodyText.setText(imGiftMessage.getText());

            // The item container is forced to wrap its content on every bind.
            ViewGroup.LayoutParams LayoutParams = ll_ItemLayout.getLayoutParams();
            LayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            LayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Own messages show the gift row in place of the resource image and never offer an
            // unlock.
            if (msg.isSelf()){
                ll_sendgifts.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                tv_send.setVisibility(View.GONE);
                msgBodyText.setTextColor(Color.WHITE);
                tv_giftsName.setText(imGiftMessage.getGiftsName() + "  x" + imGiftMessage.getGiftsNum());
            }else {
                msgBodyText.setTextColor(Color.parseColor("#333333"));
                ll_sendgifts.setVisibility(View.GONE);
                iv_image.setVisibility(View.VISIBLE);
                tv_giftsName.setText(imGiftMessage.getGiftsName() + "  x" + imGiftMessage.getGiftsNum());
                // A received message counts as locked until the cloud data text contains
                // "state":1; while locked the image loads blurred with radius argument 15 and the
                // unlock button shows.
                if (!state.contains("\"state\":1")){
                    tv_send.setVisibility(View.VISIBLE);
                    GlideImageUtils.INSTANCE.loadBlurred(imGiftMessage.getResourceUrl(),iv_image,15);
                }else {
                    GlideImageUtils.INSTANCE.loadScaled(imGiftMessage.getResourceUrl(),iv_image);
                    tv_send.setVisibility(View.GONE);
                }
            }
            // The listener is attached on every bind, but a tap can only reach it while tv_send is
            // visible, which means the message was received and is still locked.
            tv_send.setOnClickListener((v)-> EventBus.getDefault()
                    .post(new MessageUnlockAdventureEvent(msg.getSender(), imGiftMessage, msg.getV2TIMMessage())));
            iv_image.setOnClickListener((v)-> {
                // The check uses the state captured at bind time, so after an unlock the image
                // opens only once the message has been bound again.
                if (state.contains("\"state\":1")){
                    ImageViewInfo info = new ImageViewInfo() ;
                    info.url =imGiftMessage.getResourceUrl();
                    // The view's context is cast to Activity, so this holder has to be hosted in a
                    // list inside an Activity.
                    ImageBrowser.with((Activity) iv_image.getContext())
                            .setImage(info)
                            .enableDrag()
                            .enableFling()
                            .setCurrentIndex(0)
                            .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                            .start() ;
                }
            });

        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_crazy_adventure;
    }
}
