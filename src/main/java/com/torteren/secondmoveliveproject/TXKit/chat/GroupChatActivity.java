/*
 * Runs a group chat screen. It builds a ChatInfo, or a GroupInfo for group chats, from intent
 * extras and passes it to a GroupChatFragment wired to a new GroupChatPresenter. While the
 * activity exists, it listens to IM group custom messages and EventBus events. Gift animations
 * come from both a gift IM payload and GiftEvent, and both go through playGiftAnimation, gated by
 * the shared BaseAppLication.canPlayGift flag. The static presenter and currentChatId expose the
 * active chat and are cleared in onDestroy, together with the IM listener and EventBus
 * registration added in onCreate.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.by.im.event.ChatCardEvent;
import com.by.im.event.QuitGroupEvent;
import com.by.im.message.ImGiftMessage;
import com.by.im.ui.GroupChatFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.audio.AudioPlayer;
import com.galsabex.common.event.ChargeEvent;
import com.galsabex.common.event.GiftEvent;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class GroupChatActivity extends BaseActivity {

    private static final String TAG = GroupChatActivity.class.getSimpleName();

    /**
     * Static so other code can reach the active chat's presenter; initChat replaces it on every
     * call, including after onNewIntent, and onDestroy sets it to null.
     */
    public static GroupChatPresenter presenter;

    private GroupChatFragment chatFragment;
    private ChatInfo chatInfo;
    ClearMessageDialog failDialog;

    /**
     * Set in chat() only after a ChatInfo with a non-empty id was parsed; null again once the
     * activity is destroyed.
     */
    public static String currentChatId;

    private String identity;

    private RelativeLayout rl_svgaLayout;
    /**
     * Registered in onCreate and removed in onDestroy, so it keeps receiving while the activity
     * exists, even in the background. Only the group custom callback does work; the C2C callbacks
     * just defer to the base class.
     */
    private V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public final void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);

        }

        @Override
        public final void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
        }

        @Override
        public final void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);

            // Empty or null payloads stop here, before any decoding.
            if (customData == null || customData.length == 0) {
                return;
            }
            String data = new String(customData);
            System.out.println(data);
            // A plain substring test picks gift payloads before Gson runs, so spacing matters:
            // {"businessID":"send_gift_qy",...} matches, while "businessID" : "send_gift_qy" with
            // spaces does not.
            if (data.contains(("\"businessID\":\"send_gift_qy\""))) {
                ImGiftMessage imGiftMessage;
                try {
                    imGiftMessage = new Gson().fromJson(data, ImGiftMessage.class);
                } catch (JsonParseException e) {
                    return;
                }
                playGiftAnimation(imGiftMessage.getSvgaUrl());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusbar(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rl_svgaLayout = findViewById(R.id.rl_svgaLayout);

        // The sign banner views are looked up only here, so showSignLayout must not run before
        // onCreate.
        signLayout = findViewById(R.id.cl_sign);
        ivClose = findViewById(R.id.iv_close);
        tvSign = findViewById(R.id.tv_sign);

        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);

    }

    private void playGiftAnimation(String url) {

        // The local file path is Save_gift_path plus the file name taken from the url. If that
        // file is absent, the download starts and this method returns without playing.
        boolean fileExists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));
        new StringBuilder("===").append(fileExists).append("==").append(url);
        if (!fileExists) {
            onDownloadGifsFile(String.valueOf(url));
            return;
        }

        // The flag is cleared before showing, so a gift arriving while one is playing is skipped
        // rather than queued. onDestroy sets it back to true.
        if (BaseAppLication.canPlayGift) {
            BaseAppLication.canPlayGift = false;
            // Removing before adding keeps addView from being handed a view that already sits in
            // this layout, assuming getGiftTopViewNew returns the same view each call.
            rl_svgaLayout.removeView(getGiftTopViewNew());
            rl_svgaLayout.addView(getGiftTopViewNew());
            getGiftTopViewNew().showGiftFile(url, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        TUIChatLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // A new intent is parsed again and gets a fresh fragment and presenter in place of the
        // current ones.
        chat(intent);
    }


    @Override
    public void initData() {
        identity = this.getIntent().getStringExtra("identity");

    }

    @Override
    public void initView() {
        chat(this.getIntent());
    }

    /**
     * The login check runs before parsing, so a logged-out user gets a toast and the screen closes
     * without touching the extras. A parse that yields null also closes the screen.
     */
    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        new StringBuilder("bundle: ").append(bundle).append(" intent: ").append(intent);
        TUIChatLog.i(TAG, "bundle: " + bundle + " intent: " + intent);
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
        chatInfo = getChatInfo(intent);
        TUIChatLog.i(TAG, "start chatActivity chatInfo: " + chatInfo);
        if (this.chatInfo != null) {
            currentChatId = chatInfo.getId();
            initChat(chatInfo);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
            finish();
        }
    }

    /**
     * Example: chatType 2 yields a GroupInfo with the group extras filled, chatType 1 yields a
     * plain ChatInfo, and a missing or other chatType (default 0) returns null. Even a valid type
     * returns null when the chatId extra is empty.
     */
    private static ChatInfo getChatInfo(Intent intent) {
        ChatInfo chatInfo = null;
        int type = intent.getIntExtra("chatType", 0);
        // 1 = C2C chat, 2 = group chat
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
        // locateMessage and atInfoList are read as Serializable extras and cast without checks, so
        // callers must put those exact types.
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));

        if (type == 2) {
            GroupInfo groupInfo = (GroupInfo) chatInfo;
            groupInfo.setGroupName(intent.getStringExtra("groupName"));
            groupInfo.setGroupType(intent.getStringExtra("groupType"));
            groupInfo.setJoinType(intent.getIntExtra("joinType", 0));
            groupInfo.setMemberCount(intent.getIntExtra("memberCount", 0));
            groupInfo.setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
            groupInfo.setNotice(intent.getStringExtra("notice"));
            groupInfo.setOwner(intent.getStringExtra("owner"));
            groupInfo.setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
        }
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return chatInfo;
    }


    /**
     * Builds the fragment's arguments and presenter. The presenter gets its listeners set up
     * before the fragment receives it.
     */
    private void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        if (!TUIChatUtils.isGroupChat(chatInfo.getType())) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");

        }

        chatFragment = new GroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        presenter = new GroupChatPresenter();
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        // replace() on empty_view swaps out any earlier fragment, so repeated chat() calls never
        // stack fragments. commitAllowingStateLoss lets the commit go through even after state was
        // saved, for example when onNewIntent arrives while the screen is paused.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment, null).commitAllowingStateLoss();


    }

    private ConstraintLayout signLayout;
    private ImageView ivClose;
    private TextView tvSign;

    /**
     * The listeners are set again on each call, so tapping the sign text always uses the most
     * recent info.
     */
    public final void showSignLayout(GroupInfoBean info) {
        signLayout.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener((v) -> {
            hideSignLayout(v);
        });
        tvSign.setOnClickListener((v) -> {
            openCircle(info, v);
        });
    }

    private void hideSignLayout(View view) {
        signLayout.setVisibility(View.GONE);
    }

    private void openCircle(GroupInfoBean info, View it) {
        // Only isJoinGroupId == 2 opens the circle detail; any other value opens the join screen.
        // groupId is turned into a string for the "circle_id" extra in both cases.
        if (info.isJoinGroupId == 2) {
            Intent intent = new Intent(this, CircleDetailActivity.class);
            intent.putExtra("circle_id", "" + info.groupId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CircleJoinActivity.class);
            intent.putExtra("circle_id", "" + info.groupId);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity at once and returns true, so the default back handling is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        TUIChatLog.i(TAG, "onResume");
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Resets the static chat state and reopens the gift gate so an animation cut off here does
        // not block later gifts. It also undoes the EventBus and IM registrations and stops any
        // audio playback.
        super.onDestroy();
        presenter = null;
        currentChatId = null;
        BaseAppLication.canPlayGift = true;
        EventBus.getDefault().unregister(this);
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        AudioPlayer.getInstance().stop();

    }

    /**
     * Receives every posted object but ignores it; the typed overloads below handle the events
     * this screen cares about.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChargeEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        if (event.equals("No")) {
            startActivity(new Intent(this, RechargeActivity.class));
            return;
        }
        // Builds a new dialog for each event and stores it in failDialog, which the click handlers
        // use. It cannot be cancelled by back or outside taps; the close icon only dismisses, and
        // the confirm button dismisses and opens the recharge screen.
        failDialog = new ClearMessageDialog(this);
        failDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        failDialog.setContentView(R.layout.activit_yyue_fail_dialog);
        failDialog.setCancelable(false);
        failDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                failDialog.dismiss();
            }
        });
        failDialog.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                failDialog.dismiss();
                startActivity(new Intent(GroupChatActivity.this, RechargeActivity.class));
            }
        });
        failDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {
        // The animation plays only when no one else has handled the event and this activity is on
        // top, so instances lower in the stack do not play it.
        if (!event.handled && BaseAppLication.getTopActivity() instanceof GroupChatActivity) {
            playGiftAnimation(event.svgaUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuitGroupEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatCardEvent event) {
        // The current user is the first row whose States equals 1. The user counts as VIP only
        // when that row's isVip string is exactly "1"; with no matching row, the user is treated
        // as non-VIP.
        List<UserDataBean> findCurrentUserData = QueryBuilder.internalCreate(UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao).where(UserDataBeanDao.Properties.States.eq(1)).build().list();
        boolean isVip = !findCurrentUserData.isEmpty() && TextUtils.equals(findCurrentUserData.get(0).isVip, "1");
        // non-VIP users may only view the first photo
        if (event.clickPhotoIndex == 0) {
            if (!isVip) {
                previewImages(event.clickPhotoIndex, event.photos.subList(0, 1));
            } else {
                previewImages(event.clickPhotoIndex, event.photos);
            }
        } else {
            if (!isVip) {
                startActivity(new Intent(this, VipNewActivity.class));
            } else {
                previewImages(event.clickPhotoIndex, event.photos);
            }
        }
    }

    /**
     * Wraps each url in an ImageViewInfo in list order and opens the browser at index, which must
     * fall inside the list.
     */
    private void previewImages(int index, List<String> photos) {

        List<ImageViewInfo> imageViewInfos = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            ImageViewInfo viewInfo = new ImageViewInfo();
            viewInfo.url = photos.get(i);
            imageViewInfos.add(viewInfo);
        }
        ImageBrowser.with(this)
                .setImageList(imageViewInfos)
                .enableFling()
                .enableDrag()
                .setCurrentIndex(index)
                .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                .start();

    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }
}
