/*
 * Hosts the tab pages in one container and switches between them by hiding and showing, so each
 * page is built once and then kept. fragments holds the page for each tab index and currentTab the
 * visible one. selectTab is the one path used by clicks, intents and events. initView wires the
 * buttons, registers with EventBus, attaches the mine page hidden, opens the starting tab, shows
 * the unread count and starts the IM log-in. Static fields carry call and notice state between
 * screens.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.JumpTabEvent;
import com.torteren.secondmoveliveproject.bean.RoomMinimalityEvent;
import com.torteren.secondmoveliveproject.event.OnlineNotifyEvent;
import com.torteren.secondmoveliveproject.fragment.DestinyPoolFragment;
import com.torteren.secondmoveliveproject.fragment.HomePageOneFragment;
import com.torteren.secondmoveliveproject.fragment.HotDynamicNewFragment;
import com.torteren.secondmoveliveproject.fragment.NewMineFragment;
import com.torteren.secondmoveliveproject.fragment.SpecialCrowdHomeFragment;
import com.torteren.secondmoveliveproject.fragment.ThreeFragmentCSSJ;
import com.torteren.secondmoveliveproject.fragment.circle.MsgCircleFragment;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen: seven tabs (home, world, dynamics, messages, mine, destiny pool, circles). Extra "task" = home, dynamic
 * or chat opens that tab; {@link JumpTabEvent} opens the messages tab. On start it logs the user in
 * to IM with the signature the server gives; an expired token (code 1001) returns to log-in.
 */
public class MainActivity extends BaseActivity {

    /**
     * These constants index both tabIds and fragments, so they must follow the order of the tabIds
     * array.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_WORLD = 1;
    public static final int TAB_DYNAMIC = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MINE = 4;
    public static final int TAB_POOL = 5;
    public static final int TAB_CIRCLE = 6;

    /** The user called (user id and IM id), set before a call is placed. */
    public static String sendUserId;
    public static String txCode;
    /** An automatic match asked for the video call dialog. */
    public static boolean needVideoDialog;
    /** Unread notices of the online service; shown on the messages tab. */
    public static int onlineNotifyFlag;

    /**
     * Button ids in tab order; a click on the button at index i selects tab i.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_world, R.id.tab_dynamic, R.id.tab_message, R.id.tab_mine, R.id.tab_pool, R.id.tab_circle};
    /**
     * Filled lazily by selectTab; a null entry means that page has not been added yet.
     */
    private final Fragment[] fragments = new Fragment[tabIds.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab never returns early and hides nothing.
     */
    private int currentTab = -1;
    private boolean playbackActive = true;
    private TextView unreadView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Found first because showOnlineNotify below writes to it.
        unreadView = findViewById(R.id.tv_message_unread);
        for (int i = 0; i < tabIds.length; i++) {
            // A final copy of i is captured, since the lambda cannot use the changing loop
            // variable.
            final int tab = i;
            findViewById(tabIds[i]).setOnClickListener(v -> selectTab(tab));
        }
        EventBus.getDefault().register(this);
        fragments[TAB_MINE] = createTab(TAB_MINE); // built at once (hidden): its onResume keeps the fresh profile (nick, VIP) in the user row
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragments[TAB_MINE], "tab" + TAB_MINE)
                .hide(fragments[TAB_MINE]).commitNowAllowingStateLoss();
        // With no task extra this opens the home tab.
        selectTab(tabOf(getIntent()));
        showOnlineNotify();
        loginIm();
    }

    @Override
    public void initData() {
    }

    private void loginIm() {
        new MineViewModel().loadPersonalInfo(); // a fresh profile (VipUtils.isVip reads it) after every log-in
        EasyHttp.post(BaseNetWorkAllApi.APP_getUserSig)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            // Code 0 means data holds the user signature, and the IM user id is
                            // tengxuncode turned into a string.
                            if (code == 0) {
                                V2TIMManager.getInstance().login(String.valueOf(userDataBean.tengxuncode), json.optString("data"),
                                        new V2TIMCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // The IM id is saved as logincode only after the IM
                                                // log-in succeeds.
                                                SharedPreferencesUtils.saveString(MainActivity.this, "logincode", String.valueOf(userDataBean.tengxuncode));
                                            }

                                            @Override
                                            public void onError(int code, String desc) {
                                                ToastUtils.showToast(desc);
                                            }
                                        });
                            } else if (code == 1001) {
                                // On code 1001 the stored user rows and preferences are wiped and
                                // every activity finished before the log-in screen starts; any
                                // other code is ignored.
                                UserDataDbHelper.getInstance(MainActivity.this, "USER_DATA_BEAN").userDataBeanDao.deleteAll();
                                SharedPreferencesUtils.SharedPreRemove(MainActivity.this);
                                AppManager.finishAllActivity();
                                startActivity(new Intent(MainActivity.this, QuickLoginActivity.class));
                                ToastUtils.showToast(json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for later reads.
        setIntent(intent);
        // An intent without task keeps the current tab instead of jumping home.
        if (intent.hasExtra("task")) {
            selectTab(tabOf(intent));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Example: task dynamic gives 2 and chat gives 3; home, any other value or no extra gives 0.
     */
    private static int tabOf(Intent intent) {
        String task = intent.getStringExtra("task");
        if ("dynamic".equals(task)) {
            return TAB_DYNAMIC;
        }
        if ("chat".equals(task)) {
            return TAB_MESSAGE;
        }
        return TAB_HOME;
    }

    /** The page of each tab. */
    private Fragment createTab(int tab) {
        // TAB_MINE falls to the default, as does any unknown index.
        switch (tab) {
            case TAB_HOME:
                return new HomePageOneFragment();
            case TAB_WORLD:
                return new SpecialCrowdHomeFragment();
            case TAB_DYNAMIC:
                return new HotDynamicNewFragment();
            case TAB_MESSAGE:
                return new ThreeFragmentCSSJ();
            case TAB_POOL:
                return new DestinyPoolFragment();
            case TAB_CIRCLE:
                return new MsgCircleFragment();
            default:
                return new NewMineFragment();
        }
    }

    public void selectTab(int tab) {
        // Choosing the current tab again does nothing, so the page is not hidden and shown again.
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The old page is hidden and marked not visible; on the first call currentTab is -1 and
        // this step is skipped.
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
            fragments[currentTab].setUserVisibleHint(false);
        }
        // A page is added the first time its tab opens and only shown afterwards; the tag tab plus
        // its index names it in the fragment manager.
        if (fragments[tab] == null) {
            fragments[tab] = createTab(tab);
            transaction.add(R.id.main_container, fragments[tab], "tab" + tab);
        } else {
            transaction.show(fragments[tab]);
        }
        // The commit runs at once, so the page is attached before its visible hint is set and
        // before currentTab changes.
        transaction.commitNowAllowingStateLoss();
        fragments[tab].setUserVisibleHint(true);
        // Only the chosen button is marked selected.
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == tab);
        }
        currentTab = tab;
    }

    /** The destiny-pool page plays media only while it is shown. */
    public void setPlaybackActive(boolean active) {
        playbackActive = active;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpTab(JumpTabEvent event) {
        // Any JumpTabEvent, whatever its fields, opens the messages tab.
        selectTab(TAB_MESSAGE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnlineNotify(OnlineNotifyEvent event) {
        // The count is read from the static onlineNotifyFlag, which must be updated before the
        // event is posted.
        showOnlineNotify();
    }

    /** A minimised room (closeRoomFloat true) shows its cover, which reopens the running room; a closed one hides it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomMinimality(RoomMinimalityEvent event) {
        ImageView roomView = findViewById(R.id.iv_room_float);
        roomView.setVisibility(event.getCloseRoomFloat() ? View.VISIBLE : View.GONE);
        // The cover is loaded even when the view is hidden.
        GlideLoader.loadWithPlaceholder(this, event.getRoomImageFM(), roomView);
        // Example: room type 2 with anchor false opens VideoLiveRoomAudienceActivity; any type
        // other than 2 picks a voice room, the master screen for the anchor.
        Class<?> room = event.getRoomType() == 2 ? (event.getAnchor() ? VideoLiveRoomMasterActivity.class : VideoLiveRoomAudienceActivity.class)
                : (event.getAnchor() ? VoiceRoomMasterActivity.class : VoiceRoomNewAudienceActivity.class);
        // The listener captures this event, so each new event replaces the room that the cover
        // opens.
        roomView.setOnClickListener(v -> startActivity(new Intent(this, room)
                .putExtra("userRoomId", event.getUserRoomId()).putExtra("tengxunCode", event.getTengxunCode())));
    }

    private void showOnlineNotify() {
        // Example: 0 hides the badge and 3 shows 3.
        unreadView.setText(String.valueOf(onlineNotifyFlag));
        unreadView.setVisibility(onlineNotifyFlag > 0 ? View.VISIBLE : View.GONE);
    }
}
