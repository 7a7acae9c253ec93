/*
 * Hosts a one-to-one chat screen. initData rebuilds a ChatInfo from the intent extras, wraps it in
 * a ChatServiceFragment driven by a C2CChatPresenter, and places the fragment in the layout's
 * empty_view container. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, so ChatCardEvent image clicks reach it on the main thread while it lives. Those
 * clicks depend on VIP status read from the local user database: non-VIP users can preview only
 * the first photo and are sent to the VIP page for the others. On teardown it also sets the
 * app-wide canPlayGift flag back to true.
 */
package com.torteren.secondmoveliveproject.imservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.by.im.event.ChatCardEvent;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.galsabex.common.AppConfig;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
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

public class ChatServiceActivity extends BaseActivity {

    /**
     * Created in initData only when a usable chatInfo was built; otherwise it stays null.
     */
    private ChatServiceFragment chatFragment;
    private C2CChatPresenter presenter;
    private static final String TAG = ChatServiceActivity.class.getSimpleName();


    /**
     * Looked up in initView and used only to apply the alternate background.
     */
    RelativeLayout chatLayout;

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusbar(true);
        // The guard avoids the error EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Empty catch-all subscriber overriding the base class. Under EventBus's default event
     * inheritance, every posted event also matches this Object parameter and is ignored here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object message) {

    }

    /**
     * 初始化，根据从上一个页面获取到的信息构建 chatInfo 并传递到 Fragment 中
     */
    @Override
    public void initData() {
        final Intent intent = getIntent();
        final Bundle bundle = intent.getExtras();
        TUIChatLog.i(TAG ,"bundle: " + bundle + " intent: " + intent);

        // Closes the screen before reading any extras when the IM SDK has no logged-in user.
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }

        // A missing extra gives 0. Any type other than the two handled below leaves chatInfo null,
        // so the screen closes with the "chatInfo is empty" toast.
        int chatType = intent.getIntExtra("chatType", 0);

        // 根据从上个页面提供的信息构建 chatInfo
        ChatInfo chatInfo = null;
        // Group chats get a GroupInfo so that the later cast and the group-only setters apply to
        // it.
        switch (chatType) {
            case V2TIMConversation.V2TIM_C2C:
                chatInfo = new ChatInfo();
                break;
            case V2TIMConversation.V2TIM_GROUP:
                chatInfo = new GroupInfo();
                break;
        }

        if (chatInfo != null) {
            chatInfo.setType(chatType);
            chatInfo.setId(intent.getStringExtra("chatId"));
            chatInfo.setChatName(intent.getStringExtra("chatName"));

            DraftInfo draftInfo = new DraftInfo();
            draftInfo.setDraftText(intent.getStringExtra("draftText"));
            // Draft extras are optional; when they are absent, the draft text is null and its time
            // is 0.
            draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
            chatInfo.setDraft(draftInfo);

            chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));

            TUIMessageBean messageInfo = ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage"));
            chatInfo.setLocateMessage(messageInfo);

            chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
            chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));

            if (chatType == V2TIMConversation.V2TIM_GROUP) {
                GroupInfo groupInfo = (GroupInfo)chatInfo;
                groupInfo.setGroupName(intent.getStringExtra("groupName"));
                groupInfo.setGroupType(intent.getStringExtra("groupType"));
                groupInfo.setJoinType(intent.getIntExtra("joinType", 0));
                groupInfo.setMemberCount(intent.getIntExtra("memberCount", 0));
                groupInfo.setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
                groupInfo.setNotice(intent.getStringExtra("notice"));
                groupInfo.setOwner(intent.getStringExtra("owner"));
                groupInfo.setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
            }
            // Example: ChatLauncher passes a conversation with an empty ID, and it reaches here.
            // The ChatInfo is dropped and control goes to the failure branch below.
            if (TextUtils.isEmpty(chatInfo.getId())) {
                chatInfo = null;
            }
        }
        TUIChatLog.i(TAG, "start chatActivity chatInfo: " + chatInfo);
        if (chatInfo != null) {
            TUIChatLog.i(TAG, "inti chat " + chatInfo);
            // 给聊天界面传入 chatInfo
            if (!TUIChatUtils.isC2CChat(chatInfo.getType())) {
                TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
                ToastUtil.toastShortMessage("init c2c chat failed.");
            }
            chatFragment = new ChatServiceFragment();
            Bundle args = new Bundle();
            // The fragment reads this "chatInfo" key back in initView and onDestroy, so all three
            // places must use the same key.
            args.putSerializable("chatInfo", chatInfo);
            chatFragment.setArguments(args);
            presenter = new C2CChatPresenter();
            // The presenter's listeners are set up before it is handed to the fragment.
            presenter.initListener();
            chatFragment.setPresenter(presenter);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.empty_view, chatFragment , null)
                    .commitAllowingStateLoss();
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
            finish();
            return;
        }

    }

    @Override
    public void initView() {
        chatLayout = findViewById(R.id.rlChat);
        // The background changes only when the global AppConfig.useMjStyle switch is on.
        if (AppConfig.useMjStyle) {
            chatLayout.setBackgroundColor(getResources().getColor(R.color.im_bg_mj));
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity at once and consumes the event, skipping default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns gift playback back on app-wide once this chat screen is destroyed.
        BaseAppLication.canPlayGift = true;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理聊天卡片中的图片点击，非会员只能查看第一张
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatCardEvent event) {
        // Fetches stored users whose States column equals 1 and takes VIP status from the first
        // match. An empty result leaves the user non-VIP.
        List<UserDataBean> list = QueryBuilder.internalCreate(UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao)
                .where(UserDataBeanDao.Properties.States.eq(1)).build().list();
        boolean isVip = false;
        if(!list.isEmpty()){
            // The user counts as VIP only when isVip equals the string "1"; null or any other
            // value counts as non-VIP.
            isVip = TextUtils.equals(list.get(0).isVip,"1");
        }
        // Example with three photos: a non-VIP tapping photo 0 sees a browser holding only that
        // photo, and tapping photo 2 opens VipNewActivity instead. A VIP sees all three, starting
        // at the tapped index. subList(0,1) needs at least one photo.
        if (event.clickPhotoIndex == 0) {
            if (!isVip) {
                previewImages(event.clickPhotoIndex, event.photos.subList(0,1));
            } else {
                previewImages(event.clickPhotoIndex, event.photos);
            }
        } else {
            if (!isVip) {
                startActivity(new Intent(this,VipNewActivity.class));
            } else {
                previewImages(event.clickPhotoIndex, event.photos);
            }
        }
    }

    /**
     * Wraps each URL in an ImageViewInfo in the same order, so clickPhotoIndex still points at the
     * tapped photo in the browser list.
     */
    private void previewImages(int clickPhotoIndex, List<String> photos) {
        List<ImageViewInfo> lis = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            imageViewInfo.url = photos.get(i);
            lis.add(imageViewInfo);
        }
        ImageBrowser.with(this).setImageList(lis).enableFling().enableDrag().setCurrentIndex(clickPhotoIndex)
                .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                .start();
    }

}
