package com.by.im.ui;

import com.by.im.PhraseFragment;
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
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.by.im.widget.ChatTipView;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.basic.PictureSelector;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.dialog.ExchangePicDialog;
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;
import com.torteren.secondmoveliveproject.viewmodel.LiveGiftViewModel;

import java.io.File;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import top.zibin.luban.Luban;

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
    /** The other user's call prices, compared with the balance before a call (CallCheckCallback). */
    public int videoPrice;
    public int audioPrice;
    /** The other user's app id, handed to the call screen. */
    public String userId;
    public ChatTipView chatTipView;
    public final ArrayList<PhraseFragment.Phrase> phraseList = new ArrayList<>();
    public RecyclerView.Adapter<?> phraseAdapter;
    /** The photo exchange in progress: the request dialog, or the received request being answered. */
    public ExchangePicDialog exchangeDialog;
    public ImExchangePicMessage exchangeMessage;
    public V2TIMMessage v2TIMMessage;
    /** The gift asked for, kept until giftViewModel answers. */
    public ImCrazyAdventureMessage pendingWantGift;
    public LiveGiftViewModel giftViewModel = new LiveGiftViewModel();
    private UploadResultCallback uploadResultCallback;

    public interface UploadResultCallback {
        void success(String url);
    }

    public interface ImageCallback {
        void onPathReady(String path);
    }

    public interface SendAction {
        void execute();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void initView() {
        super.initView();
        chatView.getInputLayout().sendButton.setOnClickListener(new SendTextClickListener(this));
        chatTipView = new ChatTipView(requireContext());
        chatView.addView(chatTipView, chatView.indexOfChild(chatView.getInputLayout()));
        chatView.btn_picture.setOnClickListener(v -> PictureSelector.create(requireActivity()).openSystemGallery(SelectMimeType.ofImage()).forSystemResult(new PictureSelectListener(this)));
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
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

    /** The conversation joined the active-user group: the contact tip has served its purpose. */
    public void onGroupJoined() {
        chatTipView.setVisibility(android.view.View.GONE);
    }

    /** Compresses a picked image; the callback gets the compressed file, or the original if that fails. */
    public void uploadImage(String path, ImageCallback callback) {
        Luban.with(requireContext()).load(new File(path)).ignoreBy(200)
                .setCompressListener(new ImageCompressListener(this, callback, path)).launch();
    }

    /** Uploads a file (type 0 image, 1 video) and hands its address to the callback. */
    public void uploadFile(String path, UploadResultCallback callback) {
        showLoading();
        uploadResultCallback = callback;
        UploadHelper.getInstance().init(new ChatInitCallback(this, path.endsWith(".mp4") ? 1 : 0, path));
    }

    public void sendAfterInit(int type, String path) {
        UploadHelper.getInstance().upload(type == 0 ? "image/" : "video/", path,
                new ChatUploadCallback(this, uploadResultCallback));
    }

    /** An uploaded picture (duration 0) or video (duration in seconds) goes out through IM. */
    public void sendMediaMessage(String url, int duration) {
        chatView.sendMessage(duration == 0 ? ChatMessageBuilder.buildImageMessage(url)
                : ChatMessageBuilder.buildVideoMessage("", url, 0, 0, duration * 1000L), false);
    }

    /** Uploads the file at path, has the server charge it as msgKey, then sends it (afterMessageSent). */
    public void uploadAndSendMessage(String msgKey, int type, String path) {
        showLoading();
        UploadHelper.getInstance().init(new InitSendCallback(this, msgKey, type, path));
    }

    public void startSend(String msgKey, int type, String path) {
        UploadHelper.getInstance().upload("image/", path, new UploadAndSendCallback(this, msgKey, type, path));
    }

    public void sendUploadedMessage(String msgKey, int type, String path, String url) {
        EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION)
                .params("touserid", chatInfo.getId())
                .params("type", msgKey)
                .params("content", url)
                .accessToken(true).timeStamp(true)
                .execute(new SendMessageCallback(this, msgKey, type, path, url));
    }

    /** The charged message goes out: type 3 is a picture (shown from path, its upload address in the cloud data). */
    public void afterMessageSent(String msgKey, int type, String content, String extra) {
        TUIMessageBean message = type == 3 ? ChatMessageBuilder.buildImageMessage(content)
                : ChatMessageBuilder.buildTextMessage(content);
        JsonObject data = new JsonObject();
        data.addProperty("msgKey", msgKey);
        data.addProperty("url", extra);
        message.getV2TIMMessage().setCloudCustomData(data.toString());
        chatView.sendMessage(message, false);
    }

    /** Has the server accept (and charge) an action of msgType before it runs. */
    public void sendWithAction(String msgType, SendAction action) {
        EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION)
                .params("touserid", chatInfo.getId())
                .params("type", msgType)
                .accessToken(true).timeStamp(true)
                .execute(new SendActionCallback(this, msgType, action));
    }
}
