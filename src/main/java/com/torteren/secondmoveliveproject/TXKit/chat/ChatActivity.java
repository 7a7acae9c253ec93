/*
 * Hosts a one-to-one chat screen. The static starters pack a chat id, a name and optionally an
 * identity into intent extras. initView and onNewIntent pass the intent to chat(), which checks
 * login, builds a ChatInfo through getChatInfo and installs a ChatFragment with a new
 * C2CChatPresenter. While alive, the activity listens on EventBus and on a V2TIM simple-message
 * listener: gift messages from the current partner play an SVGA animation, and other events open
 * the recharge, VIP, photo-browser or zone screens. onDestroy resets the static currentChatId and
 * presenter and the shared BaseAppLication.canPlayGift flag.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.by.im.event.ChatCardEvent;
import com.by.im.event.OpenZoneEvent;
import com.by.im.message.ImGiftMessage;
import com.by.im.ui.ChatFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.audio.AudioPlayer;
import com.torteren.secondmoveliveproject.viewmodel.OtherUserViewModel;
import com.galsabex.common.AppConfig;
import com.galsabex.common.event.ChargeEvent;
import com.galsabex.common.event.GiftEvent;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class ChatActivity extends BaseActivity {

    private static final String TAG = ChatActivity.class.getSimpleName();
    /**
     * Static, so it can be read without an instance; chat() sets it once a ChatInfo is built, and
     * onDestroy nulls it.
     */
    public static String currentChatId;   //当前的会话id
    /**
     * Static and replaced on every initChat call, so a second open ChatActivity overwrites the
     * first one's presenter; onDestroy nulls it.
     */
    public static C2CChatPresenter presenter;
    private ChatFragment chatFragment;
    private ChatInfo chatInfo;
    private String identity;
    RelativeLayout chatLayout;

    private RelativeLayout rl_svgaLayout;

    /**
     * Same extras as startChat plus "identity", which initData reads back; chatType 1 makes
     * getChatInfo build a plain ChatInfo rather than a GroupInfo.
     */
    public static void startChatWithIdentity(Context context, String chatId, String chatName, String identity
    ) { //开启聊天界面
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putString("identity", identity);


        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Without the "identity" extra, initData stores null for identity.
     */
    public static void startChat(Context context, String chatId, String chatName) { //开启聊天界面
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);


        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//注册监听

        statusbar(true);
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rl_svgaLayout = findViewById(R.id.rl_svgaLayout);
        // Paired with removeSimpleMsgListener in onDestroy; without that removal the SDK would
        // keep calling this listener after the screen is gone.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
    }


    private V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
            // Drops empty payloads and any message whose sender is not the partner of the open
            // chat; this relies on chatInfo having been set by chat().
            if (customData == null || customData.length == 0 || !sender.getUserID().equals(chatInfo.getId()))
                return;

            // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
            String str = new String(customData);
            System.out.println(str);
            // A plain substring test on the raw JSON picks out gift messages without parsing other
            // kinds; it matches only this exact spacing, so {"businessID": "send_gift_qy"} with a
            // space after the colon is ignored.
            if (str.contains("\"businessID\":\"send_gift_qy\"")) {
                Gson gson = new Gson();    //新建一个Gson。
                ImGiftMessage response;
                // Malformed gift JSON is dropped silently rather than crashing the listener.
                try {
                    response = gson.fromJson(str, ImGiftMessage.class);
                } catch (JsonParseException e) {
                    return;
                }
                showGiftSvga(response.getSvgaUrl());
            }

        }
    };


    private void showGiftSvga(String svgaUrl) {
        // The cache path is Save_gift_path plus the file name taken from the URL; if that file is
        // missing, this call only starts the download.
        boolean isFile = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(svgaUrl));
        if (!isFile) {
            onDownloadGifsFile(String.valueOf(svgaUrl));
        } else {
            // BaseAppLication.canPlayGift is a global flag shared across screens. While one
            // animation runs, further gifts are ignored rather than queued.
            if (BaseAppLication.canPlayGift) {
                BaseAppLication.canPlayGift = false;//开启svga进行中
                // Removing before adding keeps the gift view from being attached twice, because
                // addView rejects a view that already has a parent.
                rl_svgaLayout.removeView(getGiftTopViewNew());
                rl_svgaLayout.addView(getGiftTopViewNew());
                getGiftTopViewNew().showGiftFile(svgaUrl, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(svgaUrl));
            }
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        TUIChatLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // Re-runs chat() with the new extras, replacing chatInfo, currentChatId, the presenter and
        // the fragment.
        chat(intent);
    }

    @Override
    public void onResume() {
        TUIChatLog.i(TAG, "onResume");
        super.onResume();
    }

    private void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        // A failed C2C check only logs and shows a toast; the fragment is still created below.
        if (TUIChatUtils.isC2CChat(chatInfo.getType())) {
        } else {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
        }

        chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        // Each init creates a fresh presenter and calls initListener before handing it to the
        // fragment.
        presenter = new C2CChatPresenter();
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        // commitAllowingStateLoss lets this run even after the activity state has been saved, for
        // example from onNewIntent; the transaction may then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment, null).commitAllowingStateLoss();

    }

    /**
     * chatType 1 gives a ChatInfo and 2 a GroupInfo; any other value, including a missing extra
     * (default 0), returns null. A null or empty chatId also returns null, so startChat(ctx, "",
     * name) makes chat() show a toast and finish.
     */
    private static ChatInfo getChatInfo(Intent intent) {
        ChatInfo chatInfo = null;
        int type = intent.getIntExtra("chatType", 0);
        if (type == 1) {
            chatInfo = new ChatInfo();
        } else if (type == 2) {
            chatInfo = new GroupInfo();
        } else {
            return null;
        }
        chatInfo.setType(type);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);

        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
        // 以下仅Group类型有
        if (type == 2) {
            ((GroupInfo) chatInfo).setGroupName(intent.getStringExtra("groupName"));
            ((GroupInfo) chatInfo).setGroupType(intent.getStringExtra("groupType"));
            ((GroupInfo) chatInfo).setJoinType(intent.getIntExtra("joinType", 0));
            ((GroupInfo) chatInfo).setMemberCount(intent.getIntExtra("memberCount", 0));
            ((GroupInfo) chatInfo).setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
            ((GroupInfo) chatInfo).setNotice(intent.getStringExtra("notice"));
            ((GroupInfo) chatInfo).setOwner(intent.getStringExtra("owner"));
            ((GroupInfo) chatInfo).setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
        }

        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return chatInfo;
    }


    ClearMessageDialog promptDialog;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChargeEvent event) {
        if (event != null) {
            // If the event equals "No", recharge opens at once; otherwise a dialog asks first.
            if (event.equals("No")) {
                startActivity(new Intent(this, RechargeActivity.class));
            } else {
                promptDialog = new ClearMessageDialog(this);
                promptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                promptDialog.setContentView(R.layout.activit_yyue_fail_dialog);
                // Not cancelable, so only the close icon or the confirm button dismisses it, and
                // only the confirm button goes on to recharge.
                promptDialog.setCancelable(false);
                promptDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promptDialog.dismiss();
                    }
                });
                promptDialog.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promptDialog.dismiss();

                        startActivity(new Intent(ChatActivity.this, RechargeActivity.class));
                    }
                });
                promptDialog.show();
            }
        }
    }


    /**
     * Overrides the base class's catch-all subscriber with an empty body, so events posted only as
     * plain objects get no handling here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {

        // Plays only when the gift targets the open chat's partner, was not already handled, and
        // this screen is the top activity; the event's handled flag is not changed here.
        if (event.userid.equals(chatInfo.getId())) {
            if (!event.handled) {
                if (BaseAppLication.getTopActivity() instanceof ChatActivity) {
                    showGiftSvga(event.svgaUrl);
                }
            }
        }


    }

    /** Agreeing to a zone invitation in this chat loads the partner's profile and opens the zone with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenZoneEvent event) {
        // A new view model is created per event, and its observer is tied to this activity's
        // lifecycle; each user-info result starts ZbSMZoneActivity with the partner id and profile
        // data.
        OtherUserViewModel partner = new OtherUserViewModel();
        partner.getUserInfo().observe(this, bean -> startActivity(new Intent(this, ZbSMZoneActivity.class)
                .putExtra("im_target_id", chatInfo.getId()).putExtra("other_info", bean.getData())));
        partner.loadUserInfo(chatInfo.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        currentChatId = null;
        // Setting canPlayGift back to true unblocks later animations on other screens if one was
        // still running when this screen closed.
        BaseAppLication.canPlayGift = true;
        EventBus.getDefault().unregister(this);
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        AudioPlayer.getInstance().release();//回收媒体资源

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns true so the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        // Runs before chatLayout is looked up; if chat() calls finish(), the lines below still
        // execute.
        chat(getIntent());
        chatLayout = findViewById(R.id.rlChat);

        if (AppConfig.useMjTheme) {
            chatLayout.setBackgroundColor(getResources().getColor(R.color.im_bg_mj));
        }
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        TUIChatLog.i(TAG, "bundle: " + bundle + " intent: " + intent);
        // Nothing is built when no user is logged in; the screen closes with a toast.
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
        chatInfo = getChatInfo(intent);
        TUIChatLog.i(TAG, "start chatActivity chatInfo: " + chatInfo);
        if (chatInfo != null) {
            // currentChatId is set before initChat so that it is already in place while the
            // fragment is being created.
            currentChatId = chatInfo.getId();
            initChat(chatInfo);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    public void initData() {
        identity = getIntent().getStringExtra("identity");
    }


    // 点击聊天卡片中的照片：非会员只能查看第一张
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatCardEvent buyGoodData) {

        // VIP status comes from the first USER_DATA_BEAN row whose States equals 1; when no row
        // matches, the user counts as non-VIP.
        List<UserDataBean> list = QueryBuilder.internalCreate(UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao)
                .where(UserDataBeanDao.Properties.States.eq(1))
                .build()
                .list();
        int isVip = 0;
        if (!list.isEmpty() && TextUtils.equals(list.get(0).isVip, "1"))
            isVip = 1;


        // For example, a non-VIP who taps photo 0 sees only subList(0, 1), and one who taps photo
        // 2 is sent to VipNewActivity. A VIP opens the full list at the tapped index.
        if (buyGoodData.clickPhotoIndex == 0) {
            if (isVip == 0) {
                showPhotos(buyGoodData.clickPhotoIndex, buyGoodData.photos.subList(0, 1));
            } else {
                showPhotos(buyGoodData.clickPhotoIndex, buyGoodData.photos);
            }

        } else {
            if (isVip == 0) {
                startActivity(new Intent(this, VipNewActivity.class));
            } else {
                showPhotos(buyGoodData.clickPhotoIndex, buyGoodData.photos);
            }
        }
    }


    /**
     * Wraps each URL in an ImageViewInfo in list order and opens the browser at the given index,
     * with a numeric position indicator.
     */
    private void showPhotos(int index, List<String> images) {
        List<ImageViewInfo> photoList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            imageViewInfo.url = images.get(i);
            photoList.add(imageViewInfo);
        }

        //创建 Builder
        ImageBrowser.with(this).setImageList(photoList).enableDrag().enableFullScreen().setCurrentIndex(index).setIndicatorStyle(ImageBrowser.IndicatorStyle.Number).start();
    }


}
