/*
 * Renders a picture-exchange message: one side sends a picture that stays blurred until the other
 * side sends one back. layoutVariableViews parses the extra payload into the fields from sending
 * time. It also parses the cloud custom data into a second ImExchangePicMessage that holds the
 * exchanged URLs. Which picture appears, whether it can be tapped and which prompt row shows
 * depend on three things: whether the exchange is done ("state":1 in the cloud data), whether the
 * chat is a group, and whether the current user is the sender or the named receiver. Tapping
 * tv_pic posts ExchangePicEvent on the default EventBus, and tapping the picture opens a
 * full-screen browser.
 */
package com.by.im.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.by.im.event.ExchangePicEvent;
import com.by.im.message.ImExchangePicMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import org.greenrobot.eventbus.EventBus;

public class IMExchangePicMessageHolder extends MessageContentHolder {

    private ImageFilterView iv_img;
    private TextView tv_pic;
    private TextView tv_content;
    private ImageFilterView iv_avatar;
    private LinearLayout ll_exchange_send;
    private LinearLayout ll_exchange_receive;

    public IMExchangePicMessageHolder(View itemView) {
        super(itemView);
        ll_exchange_receive = itemView.findViewById(R.id.ll_exchange_receive);
        ll_exchange_send = itemView.findViewById(R.id.ll_exchange_send);

        iv_img = itemView.findViewById(R.id.iv_img);
        tv_pic = itemView.findViewById(R.id.tv_pic);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_content = itemView.findViewById(R.id.tv_content);

    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Read receipts are hidden in group chats.
        if (msg.isGroup()) {
            isReadText.setVisibility(View.GONE);
        }
        // The holder is reused, so both prompt rows start hidden on each bind; only the
        // unfinished-exchange branch turns one of them back on.
        ll_exchange_receive.setVisibility(View.GONE);
        ll_exchange_send.setVisibility(View.GONE);

        Gson gson = new Gson();
        // Unlike the other paths, extra is not null-checked here; this holder expects the payload
        // to be present.
        ImExchangePicMessage customMessageBean = gson.fromJson(msg.getExtra().toString(), ImExchangePicMessage.class);

        String bytes = msg.getV2TIMMessage().getCloudCustomData();

        // A fixed prompt is used when the payload carries no content text.
        tv_content.setText(TextUtils.isEmpty(customMessageBean.getContent()) ? "回拍交换后即可查看" : customMessageBean.getContent());

        // The cloud data is parsed into a second object; once the exchange is done it carries both
        // exchanged URLs, while the extra keeps its values from sending time.
        ImExchangePicMessage imExchangePicMessage = gson.fromJson(bytes, ImExchangePicMessage.class);


        // Completion is detected by a substring match on the cloud data text.
        if (bytes.contains("\"state\":1")) {//交换完成 imExchangePicMessage里面为真实数据
            if (msg.isGroup()) { // 群消息
                iv_img.setEnabled(true);
                // In a group the blurred sent picture is requested first. The sender, or the
                // member named as receiver, then loads a clear picture into the same view, while
                // any other member keeps the blur with the view disabled.
                GlideImageUtils.INSTANCE.loadBlurred(customMessageBean.getSendExchangeUrl(), iv_img, 50);
                if (msg.isSelf()) { // 我的消息
                    GlideImageUtils.INSTANCE.loadScaled(imExchangePicMessage.getReceivedExchangeUrl(), iv_img);
                } else {
                    // 如果不是我的消息
                    if (TextUtils.equals(customMessageBean.getReceiverID(), UserInfoHelper.getUserInfo(tv_pic.getContext()).getData().getId() + "")) {
                        GlideImageUtils.INSTANCE.loadScaled(imExchangePicMessage.getSendExchangeUrl(), iv_img);
                    } else { // 不是我自己  显示马赛克
                        // Group members who are neither sender nor receiver cannot open the
                        // picture, because the view is disabled.
                        iv_img.setEnabled(false);
                        ll_exchange_receive.setVisibility(View.GONE);
                        GlideImageUtils.INSTANCE.loadScaled(customMessageBean.getSendIcon(), iv_avatar);
                    }
                }
            } else {  //  不是群消息
                iv_img.setEnabled(true);
                if (msg.isSelf()) { // 我的消息
                    GlideImageUtils.INSTANCE.loadScaled(imExchangePicMessage.getReceivedExchangeUrl(), iv_img);
                } else { //不是我的消息
                    GlideImageUtils.INSTANCE.loadScaled(imExchangePicMessage.getSendExchangeUrl(), iv_img);
                }
            }
        } else { // 交换未完成  显示发送者图片。 显示马赛克图片
            // The view is disabled so the blurred picture cannot be opened before the exchange
            // finishes.
            iv_img.setEnabled(false);
            GlideImageUtils.INSTANCE.loadBlurred(customMessageBean.getSendExchangeUrl(), iv_img, 50);
            // The sender sees the waiting row; the receiver sees the row with the sender's avatar
            // and the send-back control.
            if (msg.isSelf()) {//我的交换
                ll_exchange_send.setVisibility(View.VISIBLE);
            } else { // 收到交换消息
                ll_exchange_receive.setVisibility(View.VISIBLE);
                GlideImageUtils.INSTANCE.loadScaled(customMessageBean.getSendIcon(), iv_avatar);
            }
        }


        // In a group only the member whose id equals getReceiverID can start the send-back; in a
        // one-to-one chat every tap posts the event.
        tv_pic.setOnClickListener((v)-> {
            if (msg.isGroup()) { // 群聊
                if (TextUtils.equals(customMessageBean.getReceiverID(), UserInfoHelper.getUserInfo(tv_pic.getContext()).getData().getId() + "")) { // 群聊发起
                    ExchangePicEvent exchangePicEvent = new ExchangePicEvent(msg.getV2TIMMessage(),customMessageBean);
                    EventBus.getDefault().post(exchangePicEvent);
                }
            }else {//  不是群聊  发起
                ExchangePicEvent exchangePicEvent = new ExchangePicEvent(msg.getV2TIMMessage(),customMessageBean);
                EventBus.getDefault().post(exchangePicEvent);
            }
        });


        // Own messages open the picture received back and others open the sender's picture; both
        // URLs come from the cloud data parse, not from the extra.
        iv_img.setOnClickListener((v)-> {
            String url = "";
            if (msg.isSelf()){
                url = imExchangePicMessage.getReceivedExchangeUrl();
            }else {
                url = imExchangePicMessage.getSendExchangeUrl();
            }
            ImageViewInfo info = new ImageViewInfo() ;
            info.url = url;
            // The cast requires the view to live inside an Activity.
            ImageBrowser.with((Activity) iv_img.getContext())
                    .setImage(info)
                    .enableDrag()
                    .enableFling()
                    .setCurrentIndex(0)
                    .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                    .start() ;
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_item_exchange_pic;
    }
}
