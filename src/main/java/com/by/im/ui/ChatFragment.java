package com.by.im.ui;

import com.by.im.holder.IMCrazyAdventureMessageHolder;
import com.by.im.holder.IMDestinyPoolMessageHolder;
import com.by.im.holder.IMExchangePicMessageHolder;
import com.by.im.holder.IMGiftMessageHolder;
import com.by.im.holder.IMInviteZoneMessageHolder;
import com.by.im.message.IMCrazyAdventureMessageBean;
import com.by.im.message.IMDestinyPoolMessageBean;
import com.by.im.message.IMExchangePicMessageBean;
import com.by.im.message.IMGiftMessageBean;
import com.by.im.message.IMInviteZoneMessageBean;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * The one-to-one chat page. Every message first goes to the server's fee check (a chat may cost the
 * sender coins); only an accepted check sends it through IM, carrying the money it cost.
 */
public class ChatFragment extends TUIC2CChatFragment {

    static {
        // The app's custom message types, by the businessID in their JSON.
        TUIChatService.registerCustomMessage("send_gift_qy", IMGiftMessageBean.class, IMGiftMessageHolder.class);
        TUIChatService.registerCustomMessage("custom_invite_zone", IMInviteZoneMessageBean.class, IMInviteZoneMessageHolder.class);
        TUIChatService.registerCustomMessage("im_crazy_adventure", IMCrazyAdventureMessageBean.class, IMCrazyAdventureMessageHolder.class);
        TUIChatService.registerCustomMessage("app:custom_exchangepicture", IMExchangePicMessageBean.class, IMExchangePicMessageHolder.class);
        TUIChatService.registerCustomMessage("Custom_PoolrReply_Message", IMDestinyPoolMessageBean.class, IMDestinyPoolMessageHolder.class);
    }

    /** Messages counted towards the contact record in this chat. */
    public int contactCount;

    public interface UploadResultCallback {
        void success(String url);
    }

    public interface ImageCallback {
        void onPathReady(String path);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void initView() {
        super.initView();
        chatView.getInputLayout().sendButton.setOnClickListener(new SendTextClickListener(this));
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    /**
     * Has the server charge this text (文字消息扣费, APP_TEXTFEEDEDUCTION; APP_isSendTextMessage is
     * the fee-prompt setting that APP_updateSendTextMessage switches); SendPaidCallback then sends it.
     */
    public void sendTextMessage(String msgKey, String content) {
        EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION)
                .params("touserid", chatInfo.getId())
                .params("type", msgKey)
                .params("content", content)
                .accessToken(true).timeStamp(true)
                .execute(new SendPaidCallback(this, msgKey, content));
    }

    /** Sends the accepted text; the money it cost goes along in the message's cloud data. */
    public void sendPaidMessage(String msgKey, String content, String money) {
        TUIMessageBean message = ChatMessageBuilder.buildTextMessage(content);
        JsonObject data = new JsonObject();
        data.addProperty("msgKey", msgKey);
        data.addProperty("money", money);
        message.getV2TIMMessage().setCloudCustomData(data.toString());
        chatView.sendMessage(message, false);
        chatView.getInputLayout().mTextInput.setText("");
    }
}
