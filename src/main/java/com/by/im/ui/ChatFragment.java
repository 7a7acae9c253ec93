/*
 * Extends the chat page with paid sending, calls, gifts, red packets, photo exchange, common
 * phrases and a more panel. Text, files and actions pass through feeCheck and are sent only from
 * its callbacks. Calls and gifts first pass checkUser, which stores the other user's prices and
 * app id in fields that the following callbacks read. EventBus events from message holders arrive
 * on the main thread between onCreate and onDestroy. Every upload path first calls UploadHelper
 * init and uploads only from its success callback.
 */
package com.by.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.by.im.PhraseFragment;
import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.ExchangePicEvent;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.event.OpenZoneEvent;
import com.by.im.holder.IMCrazyAdventureMessageHolder;
import com.by.im.holder.IMDestinyPoolMessageHolder;
import com.by.im.holder.IMExchangePicMessageHolder;
import com.by.im.holder.IMGiftMessageHolder;
import com.by.im.holder.IMInviteZoneMessageHolder;
import com.by.im.holder.IMPickUpMessageHolder;
import com.by.im.holder.IMRedPackMessageHolder;
import com.by.im.holder.IMWantGiftMessageHolder;
import com.by.im.message.IMCrazyAdventureMessageBean;
import com.by.im.message.IMDestinyPoolMessageBean;
import com.by.im.message.IMExchangePicMessageBean;
import com.by.im.message.IMGiftMessageBean;
import com.by.im.message.IMInviteZoneMessageBean;
import com.by.im.message.IMPickUpMessageBean;
import com.by.im.message.IMRedPackMessageBean;
import com.by.im.message.IMWantGiftMessageBean;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.by.im.message.ImRedPackMessage;
import com.by.im.widget.ChatTipView;
import com.by.share.CustomImageFragment;
import com.by.share.CustomMoreFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.dialog.ExchangePicDialog;
import com.torteren.secondmoveliveproject.dialog.RedPackOpenDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.oss.InitCallback;
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.WantGiftBottomDialog;
import com.torteren.secondmoveliveproject.viewmodel.LiveGiftViewModel;
import com.torteren.secondmoveliveproject.viewmodel.RedPackViewModel;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The one-to-one chat page. Every message first goes to the server's fee check (a chat may cost the
 * sender coins); only an accepted check sends it through IM, carrying the money it cost.
 */
public class ChatFragment extends TUIC2CChatFragment {

    static {
        // The app's custom message types, by the businessID in their JSON or else their description.
        TUIChatService.registerCustomMessage("send_gift_qy", IMGiftMessageBean.class, IMGiftMessageHolder.class);
        // Registration happens in a static initializer, so the keys are in place once the class
        // loads, before any page shows a message; each key pairs a bean with its holder.
        TUIChatService.registerCustomMessage("custom_invite_zone", IMInviteZoneMessageBean.class, IMInviteZoneMessageHolder.class);
        TUIChatService.registerCustomMessage("im_crazy_adventure", IMCrazyAdventureMessageBean.class, IMCrazyAdventureMessageHolder.class);
        TUIChatService.registerCustomMessage("app:custom_exchangepicture", IMExchangePicMessageBean.class, IMExchangePicMessageHolder.class);
        TUIChatService.registerCustomMessage("Custom_PoolrReply_Message", IMDestinyPoolMessageBean.class, IMDestinyPoolMessageHolder.class);
        TUIChatService.registerCustomMessage("red_pack", IMRedPackMessageBean.class, IMRedPackMessageHolder.class);
        TUIChatService.registerCustomMessage("chat-want-gift", IMWantGiftMessageBean.class, IMWantGiftMessageHolder.class);
        TUIChatService.registerCustomMessage("chat-pick-up", IMPickUpMessageBean.class, IMPickUpMessageHolder.class);
    }

    /** Messages counted towards the contact record in this chat. */
    public int contactCount;
    /** The other user's call prices, compared with the balance before a call (CallCheckCallback). */
    public int videoPrice;
    public int audioPrice;
    /** The other user's app id, handed to the call screen. */
    public String userId;
    /**
     * Inserted above the input in initView and hidden by onGroupJoined.
     */
    public ChatTipView chatTipView;
    /**
     * Shared with PhraseAdapter, which reads it by position; whoever refills it must notify
     * phraseAdapter so the adapter's count matches the list.
     */
    public final ArrayList<PhraseFragment.Phrase> phraseList = new ArrayList<>();
    public RecyclerView.Adapter<?> phraseAdapter;
    /** The photo exchange in progress: the request dialog, or the received request being answered. */
    public ExchangePicDialog exchangeDialog;
    public ImExchangePicMessage exchangeMessage;
    /**
     * The received request message, set together with exchangeMessage in onExchangePic before the
     * answer photo is picked.
     */
    public V2TIMMessage v2TIMMessage;
    /** The gift asked for, kept until giftViewModel answers. */
    public ImCrazyAdventureMessage pendingWantGift;
    /**
     * Observed in initView with the view lifecycle, so its answers reach onWantGiftRecorded only
     * while the view exists.
     */
    public LiveGiftViewModel giftViewModel = new LiveGiftViewModel();
    /**
     * Set by uploadFile and read by sendAfterInit; a second uploadFile before the first upload
     * starts replaces it.
     */
    private UploadResultCallback uploadResultCallback;
    /**
     * Request code for AddCommonWordsActivity; a RESULT_OK return reloads the phrases.
     */
    private static final int REQUEST_ADD_PHRASE = 1;
    /**
     * Registered in onCreate, as an activity-result launcher must be before the fragment starts;
     * more-panel type 1 uses it.
     */
    private ActivityResultLauncher<Intent> redPackLauncher;

    public interface UploadResultCallback {
        void success(String url);
    }

    /**
     * Receives the path to upload, whether compressed or original.
     */
    public interface ImageCallback {
        void onPathReady(String path);
    }

    /**
     * The deferred step that sendWithAction hands to SendActionCallback.
     */
    public interface SendAction {
        void execute();
    }

    /**
     * Exposes the chat's info; its getId() is the other user's IM id, which the server requests
     * call touserid or tengxuncode.
     */
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void initView() {
        super.initView();
        // Replaces the kit's own send handler, so typed text goes through SendTextClickListener
        // instead of straight to IM.
        chatView.getInputLayout().sendButton.setOnClickListener(new SendTextClickListener(this));
        chatTipView = new ChatTipView(requireContext());
        // Inserting at the input layout's index places the tip directly above the input.
        chatView.addView(chatTipView, chatView.indexOfChild(chatView.getInputLayout()));
        chatView.btn_picture.setOnClickListener(v -> PictureSelector.create(requireActivity()).openSystemGallery(SelectMimeType.ofImage()).forSystemResult(new PictureSelectListener(this)));
        // The call button always starts a video check; the voice call is reached from the more
        // panel (type 7).
        chatView.btn_call.setOnClickListener(v -> checkCall(TUICallDefine.MediaType.Video));
        // A null event means the gift panel opens after the block check, rather than a set gift
        // being sent.
        chatView.btn_gift.setOnClickListener(v -> checkUser(new GiftCheckCallback(null)));
        RecyclerView phrases = new RecyclerView(requireContext());
        phrases.setLayoutManager(new LinearLayoutManager(requireContext()));
        phrases.setAdapter(phraseAdapter = new PhraseAdapter());
        phrases.setVisibility(View.GONE);
        // The phrase list and the more container are both inserted right after ll_bottom_more, and
        // the later insert lands first: with ll_bottom_more at index 3, the container ends at 4
        // and the phrases at 5.
        chatView.addView(phrases, chatView.indexOfChild(chatView.ll_bottom_more) + 1);
        FrameLayout more = new FrameLayout(requireContext());
        // A generated id lets the child fragment manager use this container as a replace target.
        more.setId(View.generateViewId());
        more.setVisibility(View.GONE);
        chatView.addView(more, chatView.indexOfChild(chatView.ll_bottom_more) + 1);
        chatView.getInputLayout().mMoreInputButton.setOnClickListener(v -> {
            // Each click flips the visibility but always commits a fresh CustomMoreFragment, which
            // also swaps out a sticker panel opened from type 3.
            more.setVisibility(more.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            CustomMoreFragment moreFragment = new CustomMoreFragment();
            moreFragment.setListener(type -> onMoreOperate(more, type));
            getChildFragmentManager().beginTransaction().replace(more.getId(), moreFragment).commit();
        });
        giftViewModel.getMessageResult().observe(getViewLifecycleOwner(), this::onWantGiftRecorded);
        chatView.ivCommonWords.setOnClickListener(v -> {
            // Toggles the list and reloads the phrases on every click, whether the list is being
            // shown or hidden.
            phrases.setVisibility(phrases.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            loadPhrases();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the @Subscribe handlers live for
        // the fragment's whole life, not just while its view exists; EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        // the Kotlin listener takes Object
        redPackLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new RedPackResultListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** A photo exchange the other user asked for (its holder's button) is answered with a picked photo. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangePic(ExchangePicEvent event) {
        // Kept in fields because the answer is produced later, after the photo pick and upload,
        // which run in callbacks.
        exchangeMessage = event.bean;
        v2TIMMessage = event.data;
        PictureSelector.create(requireActivity()).openSystemGallery(SelectMimeType.ofImage()).forSystemResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A cancelled pick gives an empty list and does nothing.
                if (result.isEmpty()) return;
                // Prefers the compressed file when the selector made one, otherwise the real path;
                // 10002 marks the upload as the answer.
                uploadExchange(TextUtils.isEmpty(result.get(0).getCompressPath()) ? result.get(0).getRealPath() : result.get(0).getCompressPath(), 10002);
            }
        });
    }

    /** The unlock button of a wanted-gift adventure (its holder) sends the gift; CrazyAdventureGiftCallback marks it handled. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockAdventure(MessageUnlockAdventureEvent event) {
        // The loading indicator is shown here; CrazyAdventureGiftCallback receives the gift, the
        // count and the original custom message.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_SONGLINUM).params("userid", event.userid).params("giftid", event.bean.getGiftsId())
                .params("num", event.bean.getGiftsNum()).accessToken(true).timeStamp(true)
                .execute(new CrazyAdventureGiftCallback(this, event.bean, event.customMsg));
    }

    /** 送给TA of a gift the other user asked for (its holder) sends that gift as the gift panel does, to the block check's app id. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendWantGift(MessageSendGiftsEven event) {
        // Goes through checkUser first, so userId holds the other user's app id by the time
        // GiftCheckCallback sends the gift.
        checkUser(new GiftCheckCallback(event));
    }

    /** A received red packet (its holder) opens with its info (APP_RED_PACK_INFO); RedPackOpenDialog grabs it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenRedPack(CrazyAdventureEvent event) {
        // A fresh view model per event, observed with the view lifecycle, so each tap gets its own
        // observer.
        RedPackViewModel redPack = new RedPackViewModel();
        redPack.redPackInfo.observe(getViewLifecycleOwner(), info -> {
            // Any non-zero status shows nothing.
            if (info.status != 0) return;
            RedPackOpenDialog dialog = new RedPackOpenDialog((AppCompatActivity) requireActivity(), info.data);
            // Scans every loaded message for the red packet whose rid equals the event's id; if
            // several match, the last one is attached to the dialog.
            for (TUIMessageBean message : getPresenter().getMessages()) {
                if (message instanceof IMRedPackMessageBean && event.redId.equals(new Gson().fromJson(message.getExtra().toString(), ImRedPackMessage.class).getRid())) {
                    dialog.setTuiMessage(message);
                }
            }
            dialog.dialog.show();
        });
        HashMap<String, Object> params = new HashMap<>();
        // The request names the current user by their own id, together with the packet id.
        params.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        params.put("packetsId", event.redId);
        redPack.fetchRedPackInfo(params);
    }

    /** Uploads an exchange photo; UploadExchangeCallback sends the request (10001) or the answer (10002). */
    public void uploadExchange(String path, int type) {
        showLoading();
        UploadHelper.getInstance().init(new InitCallback() {
            @Override
            public void initSucess() {
                UploadHelper.getInstance().upload("image/", path, new UploadExchangeCallback(ChatFragment.this, type));
            }

            @Override
            public void initFail() {
                // If init fails, the loading is hidden and nothing is uploaded.
                hideLoading();
            }
        });
    }

    /**
     * A tile of the more panel (CustomMoreFragment): 1 creates a red packet (RedPackResultListener sends it), 2 sends a
     * picture (PickPictureAction), 3 opens the custom stickers, 4 asks for a gift (WantGiftBottomDialog), 0 opens the zone
     * with this user as an agreed invitation does (ChatActivity), 5 sends a video (PickVideoCallback), 6 asks for a photo
     * exchange, 7 starts a voice call.
     */
    private void onMoreOperate(FrameLayout more, int type) {
        // Any type outside 0 to 7 does nothing.
        if (type == 2) {
            // Reading storage needs permission: a grant runs PickPictureAction, and a refusal runs
            // SettingsPermissionAction.
            AndPermission.with(requireActivity()).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    // the Kotlin actions take List<? extends String>
                    .onGranted((Action) new PickPictureAction(this)).onDenied((Action) new SettingsPermissionAction(this)).start();
        } else if (type == 3) {
            // The sticker panel replaces the more panel in the same container; a chosen sticker is
            // sent by its address as an image (duration 0) without a fee check.
            CustomImageFragment stickers = new CustomImageFragment();
            stickers.setListener(image -> sendMediaMessage(image.url, 0));
            getChildFragmentManager().beginTransaction().replace(more.getId(), stickers).commit();
        } else if (type == 1) {
            // The packet is created for this chat's IM id, and redPackLauncher's listener receives
            // the result.
            redPackLauncher.launch(new Intent(requireContext(), CreateRedPackActivity.class).putExtra("im_target_Id", chatInfo.getId()));
        } else if (type == 4) {
            WantGiftBottomDialog wantGift = new WantGiftBottomDialog();
            wantGift.iWantGiftSend = new WantGiftSendListener(this);
            wantGift.show(getChildFragmentManager(), "wantGift");
        } else if (type == 0) {
            EventBus.getDefault().post(new OpenZoneEvent(null));
        } else if (type == 5) {
            PictureSelector.create(requireActivity()).openSystemGallery(SelectMimeType.ofVideo()).forSystemResult(new PickVideoCallback(this));
        } else if (type == 6) {
            requestExchange();
        } else if (type == 7) {
            checkCall(TUICallDefine.MediaType.Audio);
        }
    }

    /** The photo exchange request: its picture view picks the photo, confirm uploads it (10001) with the text. */
    private void requestExchange() {
        // A new dialog is created each time and kept in exchangeDialog, so the pick and confirm
        // listeners below read the current one.
        exchangeDialog = new ExchangePicDialog((AppCompatActivity) requireActivity());
        exchangeDialog.getBinding().ivCover.setOnClickListener(v -> PictureSelector.create(requireActivity())
                .openSystemGallery(SelectMimeType.ofImage()).forSystemResult(result -> {
                    // The chosen file's real path is stored in the dialog and decoded at full size
                    // for the preview.
                    exchangeDialog.setImagePath(result.get(0).getRealPath());
                    exchangeDialog.getBinding().ivCover.setImageBitmap(BitmapFactory.decodeFile(exchangeDialog.getImagePath()));
                }));
        // 10001 marks the upload as a new request.
        exchangeDialog.getBinding().tvConfirm.setOnClickListener(v -> uploadExchange(exchangeDialog.getImagePath(), 10001));
        exchangeDialog.getDialog().show();
    }

    /** The wish the server recorded (giftViewModel.wantGift) goes to the other user as a crazy-adventure message. */
    private void onWantGiftRecorded(BaseObjectBean<Object> result) {
        // A success with no pending wish sends nothing; a failure shows the server's message and
        // keeps the pending wish.
        if (result.status == 0 && pendingWantGift != null) {
            String data = new Gson().toJson(pendingWantGift);
            // The JSON goes as both the data and the bytes, with im_crazy_adventure as the
            // description, which is the key registered for IMCrazyAdventureMessageBean above.
            chatView.sendMessage(ChatMessageBuilder.buildCustomMessage(data, "im_crazy_adventure", data.getBytes()), false);
            // Cleared so that a LiveData value replayed to a new observer cannot send the same
            // wish twice.
            pendingWantGift = null;
        } else if (result.status != 0) {
            ToastUtils.showToast(result.msg);
        }
    }

    /** The common phrases (APP_EXPRESSIONSLIST, PhraseListCallback), below the input. */
    public void loadPhrases() {
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSLIST).accessToken(true).timeStamp(true)
                .execute(new PhraseListCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-phrase screen's OK return reloads the list; super has already handled every
        // result.
        if (requestCode == REQUEST_ADD_PHRASE && resultCode == Activity.RESULT_OK) loadPhrases();
    }

    /** A phrase is sent as a short text (TextSubmitListener); the "custom phrase" entry (type -1) adds one. */
    private class PhraseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare padded TextView, so onBindViewHolder can cast itemView straight
            // to TextView.
            TextView text = new TextView(parent.getContext());
            text.setPadding(24, 16, 24, 16);
            return new RecyclerView.ViewHolder(text) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhraseFragment.Phrase phrase = phraseList.get(position);
            ((TextView) holder.itemView).setText(phrase.content);
            // The listener captures this position's phrase, so a click acts on the phrase that was
            // bound, not on the list's current entry at that index.
            holder.itemView.setOnClickListener(v -> {
                if (phrase.type == -1) {
                    // Its OK result comes back to onActivityResult with REQUEST_ADD_PHRASE and
                    // reloads the list.
                    startActivityForResult(new Intent(requireContext(), AddCommonWordsActivity.class), REQUEST_ADD_PHRASE);
                } else {
                    new TextSubmitListener(ChatFragment.this).onTextSubmit(phrase.content);
                }
            });
        }

        @Override
        public int getItemCount() {
            return phraseList.size();
        }
    }

    /**
     * Before a call the server checks the block list and the balance (APP_ISBLACK, which also gives the other user's
     * prices and app id); CallCheckCallback then starts the call or offers a recharge.
     */
    public void checkCall(TUICallDefine.MediaType mediaType) {
        checkUser(new CallCheckCallback(this, mediaType));
    }

    /** The block check (APP_ISBLACK) that also gives the other user's prices and app id, then check. */
    public void checkUser(SimpleCallBack<Object> check) {
        // The other user is named by their IM id; every successful answer, even one without data,
        // is passed on to check as the raw string.
        EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK).params("tengxuncode", chatInfo.getId())
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        JSONObject data = null;
                        // Unparseable JSON leaves data null; the fields then keep their previous
                        // values, and check still runs.
                        try {
                            data = new JSONObject(s).optJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (data != null) {
                            // Missing keys give 0 prices and an empty userId, through optInt and
                            // optString.
                            videoPrice = data.optInt("videoPrice");
                            audioPrice = data.optInt("voicePrice");
                            userId = data.optString("otherId");
                        }
                        // The fields are written before check runs, so its callback reads this
                        // answer's prices and id.
                        check.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        check.onError(e);
                    }
                });
    }

    /** A gift goes to the other user's app id from the block check (GiftBottomDialog pays and sends it). */
    private class GiftCheckCallback extends SimpleCallBack<Object> {
        /** A gift the other user asked for, sent at once (GiftSendCallback sends the chat gift); null opens the gift panel. */
        private final MessageSendGiftsEven wanted;

        GiftCheckCallback(MessageSendGiftsEven wanted) {
            this.wanted = wanted;
        }

        @Override
        public void onSuccess(Object s) {
            JSONObject answer = null;
            try {
                // The value is the raw string that checkUser passes on.
                answer = new JSONObject((String) s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Code 0 lets the gift through, another code shows the server's msg, and unparseable
            // text does nothing.
            if (answer != null && answer.optInt("code") == 0) {
                if (wanted != null) {
                    showLoading();
                    // Sends the asked-for gift and count to userId, the app id that checkUser has
                    // just stored.
                    EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).params("userid", userId).params("giftid", wanted.bean.getGiftsId())
                            .params("giftnumid", wanted.bean.getGiftsNum()).accessToken(true).timeStamp(true)
                            .execute(new GiftSendCallback(ChatFragment.this, wanted.bean, wanted.userid));
                } else {
                    GiftBottomDialog gift = new GiftBottomDialog();
                    // The panel gets the app id, the IM id and the source label Chat.
                    gift.setUserid(userId, chatInfo.getId(), "Chat");
                    gift.show(getChildFragmentManager(), "gift");
                }
            } else if (answer != null) {
                ToastUtils.showToast(answer.optString("msg"));
            }
        }

        @Override
        public void onError(ApiException e) {
        }
    }

    public void showLoading() {
        // Does nothing when the fragment is detached or its host is not a BaseActivity, since a
        // null getActivity() also fails the instanceof test.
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
        // msgKey doubles as the fee check's type, and the text goes as content.
        feeCheck(msgKey).params("content", content).execute(new SendPaidCallback(this, msgKey, content));
    }

    /** The server's fee check (APP_TEXTFEEDEDUCTION) of a message or action of the given type to this chat's user. */
    private PostRequest feeCheck(String type) {
        // Returned unexecuted so callers can add content before execute; touserid is this chat's
        // IM id.
        return EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params("touserid", chatInfo.getId()).params("type", type)
                .accessToken(true).timeStamp(true);
    }

    /** Sends the accepted text; the money it cost goes along in the message's cloud data. */
    public void sendPaidMessage(String msgKey, String content, String money) {
        // The cloud data is compact JSON; for example, msgKey k and money 5 give
        // {"msgKey":"k","money":"5"}.
        TUIMessageBean message = ChatMessageBuilder.buildTextMessage(content);
        JsonObject data = new JsonObject();
        data.addProperty("msgKey", msgKey);
        data.addProperty("money", money);
        message.getV2TIMMessage().setCloudCustomData(data.toString());
        chatView.sendMessage(message, false);
        // The input is cleared after the send; text the fee check refuses never reaches this
        // method, so it stays in the input.
        chatView.getInputLayout().mTextInput.setText("");
    }

    /** The conversation joined the active-user group: the contact tip has served its purpose. */
    public void onGroupJoined() {
        chatTipView.setVisibility(android.view.View.GONE);
    }

    /** Compresses a picked image; the callback gets the compressed file, or the original if that fails. */
    public void uploadImage(String path, ImageCallback callback) {
        // Luban leaves files of 200 KB or less uncompressed; ImageCompressListener gets both the
        // callback and the original path, so it can fall back to the original.
        Luban.with(requireContext()).load(new File(path)).ignoreBy(200)
                .setCompressListener(new ImageCompressListener(this, callback, path)).launch();
    }

    /** Uploads a file (type 0 image, 1 video) and hands its address to the callback. */
    public void uploadFile(String path, UploadResultCallback callback) {
        showLoading();
        // Stored in a field because the upload itself starts later, in sendAfterInit.
        uploadResultCallback = callback;
        // The type comes from the extension: clip.mp4 gives 1 (video/ folder), and photo.jpg gives
        // 0 (image/ folder).
        UploadHelper.getInstance().init(new ChatInitCallback(this, path.endsWith(".mp4") ? 1 : 0, path));
    }

    public void sendAfterInit(int type, String path) {
        UploadHelper.getInstance().upload(type == 0 ? "image/" : "video/", path,
                new ChatUploadCallback(this, uploadResultCallback));
    }

    /** An uploaded picture (duration 0) or video (duration in seconds) goes out through IM. */
    public void sendMediaMessage(String url, int duration) {
        // Seconds become milliseconds for the video, so 15 gives 15000; the video is built with an
        // empty first argument and a width and height of 0.
        chatView.sendMessage(duration == 0 ? ChatMessageBuilder.buildImageMessage(url)
                : ChatMessageBuilder.buildVideoMessage("", url, 0, 0, duration * 1000L), false);
    }

    /** Uploads the file at path, has the server charge it as msgKey, then sends it (afterMessageSent). */
    public void uploadAndSendMessage(String msgKey, int type, String path) {
        showLoading();
        // InitSendCallback, UploadAndSendCallback and SendMessageCallback each carry msgKey, type
        // and path along the chain that ends in afterMessageSent.
        UploadHelper.getInstance().init(new InitSendCallback(this, msgKey, type, path));
    }

    public void startSend(String msgKey, int type, String path) {
        // Always uploads under image/, whatever the type is.
        UploadHelper.getInstance().upload("image/", path, new UploadAndSendCallback(this, msgKey, type, path));
    }

    public void sendUploadedMessage(String msgKey, int type, String path, String url) {
        // The upload address is what the server charges as content; both the local path and the
        // address go to SendMessageCallback.
        feeCheck(msgKey).params("content", url).execute(new SendMessageCallback(this, msgKey, type, path, url));
    }

    /** The charged message goes out: type 3 is a picture (shown from path, its upload address in the cloud data). */
    public void afterMessageSent(String msgKey, int type, String content, String extra) {
        // Type 3 builds an image from content, and any other type builds a text whose body is
        // content.
        TUIMessageBean message = type == 3 ? ChatMessageBuilder.buildImageMessage(content)
                : ChatMessageBuilder.buildTextMessage(content);
        JsonObject data = new JsonObject();
        data.addProperty("msgKey", msgKey);
        // extra goes into the cloud data under url, as in {"msgKey":"k","url":"u"}.
        data.addProperty("url", extra);
        message.getV2TIMMessage().setCloudCustomData(data.toString());
        chatView.sendMessage(message, false);
    }

    /** Has the server accept (and charge) an action of msgType before it runs. */
    public void sendWithAction(String msgType, SendAction action) {
        // No content is sent; SendActionCallback holds the action to run once the server accepts.
        feeCheck(msgType).execute(new SendActionCallback(this, msgType, action));
    }
}
