/*
 * Runs the audience side of a video live room. It fetches the room's details over HTTP, shows
 * them, enters the room through LiveRoomManager and plays the anchor's stream, while a Handler
 * polls the online count every 30 seconds. Room events arrive through the RoomEventListener
 * callbacks and update the anchor view, the three link-mic video slots, the chat list and the
 * danmaku layer. Chat text, emoji and management messages are serialized with Gson as
 * RoomMessageDataBean.MessageDataBean JSON and sent with sendRoomTextMsg, and incoming JSON is
 * dispatched by its messageType. roomData is shared state: the detail request fills it, and
 * incoming messages later change its role, mute, notice and gift-effect fields.
 */
package com.torteren.secondmoveliveproject.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.emoji.IMSendEmojiFragment;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.core.LiveRoomManager;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.core.RoomEventListener;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.core.model.LinkMicStateInfo;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomMemberInfo;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.common.adapter.LinkMicAvatarAdapter;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.common.utils.PermissionChecker;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.InputDialog;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.danmaku.DanmakuManager;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video.LinkMicVideoManager;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;
import com.torteren.secondmoveliveproject.activity.videolive.DrawaLotteryActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomAdminAllListActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;
import com.torteren.secondmoveliveproject.adapter.MessageAdapter;
import com.torteren.secondmoveliveproject.task.AnimPriority;
import com.torteren.secondmoveliveproject.task.AnimationTask;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.RoomEmojiSendEvent;
import com.torteren.secondmoveliveproject.bean.RoomFansTuanActivity;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.bean.RoomMinimalityEvent;
import com.torteren.secondmoveliveproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.secondmoveliveproject.bean.RoomUserDataBean;
import com.torteren.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.torteren.secondmoveliveproject.fragment.IM1V1GiftFragment;
import com.torteren.secondmoveliveproject.fragment.IMVideoSendGiftFragment;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.demo1.beauty.BeautyParams;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.a.f;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频直播间观众端页面，打开时需要传入参数：
 * userRoomId: 直播间id
 * tengxunCode: 主播的腾讯云用户id
 */
public class VideoLiveRoomAudienceActivity extends BaseActivity implements RoomEventListener, InputDialog.ChatInputListener {

    /**
     * Obtained from LiveRoomManager.getInstance in initData. This activity is set as its delegate
     * there and again in bindRoomDetail, so the RoomEventListener callbacks below reach this
     * screen.
     */
    protected LiveRoomManager               roomManager;
    /**
     * Created once in initData with this activity as chatInputListener, so text the user confirms
     * in the dialog comes back through sendTextMessage.
     */
    private InputDialog                     inputDialog;
    /**
     * Built in initView, paused and resumed with the activity and destroyed and nulled in
     * onDestroy, which is why every caller checks it for null first.
     */
    private DanmakuManager                  danmakuManager;
    /**
     * Set to true when the anchor's video becomes available; refreshRunnable reads it to decide
     * whether the static background and tv_RoomLK stay visible.
     */
    private boolean                         anchorVideoShown = false;
    protected boolean                       roomJoined       = false;
    /**
     * minimizeRoom brings a task to the front only when this holds a positive id, so the
     * Integer.MIN_VALUE default means no task is moved forward.
     */
    public static int taskId = Integer.MIN_VALUE;
    protected boolean                       initialized      = false;
    /**
     * Only the previous value matters to onRoomInfoChange, which compares it with the incoming
     * status to detect entering or leaving state 3.
     */
    private int                             roomState        = 0;                           //房间状态，3 为PK中
    /**
     * When true, onRoomInfoChange still records the new status but skips moving the player view
     * between the link-mic slot and the PK container.
     */
    private boolean                         roomInfoLocked   = false;
    /**
     * Read from shared preferences under "logincode" in initData, defaulting to an empty string.
     * It is compared with chat senders and kick targets, passed in the link-mic request text, and
     * used as the key of this user's own link-mic video slot.
     */
    protected String loginCode;
    /**
     * Both ids come from the intent extras in initData. tengxunCode identifies the anchor: it is
     * compared with user ids in the video callbacks and parsed as an int for enterRoom and the
     * last-group check.
     */
    String userRoomId;
    String tengxunCode;
    /**
     * Each popup and its view are rebuilt every time the matching action opens it; the fields keep
     * the latest instance so network callbacks can dismiss it later.
     */
    PopupWindow                             userSettingPopup, roomSettingPopup, announcementPopup, fansClubPopup, passwordPopup;
    View                                    userSettingView, passwordView;
    private View                            roomSettingView, announcementView, fansClubView;
    /**
     * Assigned each time showUserSettingPopup inflates the user card.
     */
    TextView                                fansCountText, followStateText;
    /**
     * toast and timer back showRepeatingToast; stopRepeatingToast cancels and nulls both so the
     * next call starts fresh.
     */
    Toast toast;
    Timer timer;
    /**
     * A new fragment is created on every gift tap in btn_gift.
     */
    IMVideoSendGiftFragment                 giftFragment;          //礼物发送界面
    IM1V1GiftFragment                       gift1v1Fragment;       //礼物发送界面
    @BindView(R.id.anchor_danmaku_view)
    f             mDanmuView;
    /**
     * Shown horizontally with a LinkMicAvatarAdapter built in setVidoeRoomUserAvatar.
     */
    @BindView(R.id.rv_audience_avatar)
    RecyclerView                        mRecyclerUserAvatar; //观众列表
    /**
     * Created with tengxunCode, the anchor's id, in setVidoeRoomUserAvatar.
     */
    LinkMicAvatarAdapter avatarAdapter;
    /**
     * The three slots are handed to LinkMicVideoManager in this order; getFirstVideoView in
     * onRoomInfoChange refers to one of them.
     */
    @BindView(R.id.video_view_link_mic_1)
    TCVideoView video_view_link_mic_1;
    @BindView(R.id.video_view_link_mic_2)
    TCVideoView video_view_link_mic_2;
    @BindView(R.id.video_view_link_mic_3)
    TCVideoView video_view_link_mic_3;
    @BindView(R.id.tv_RoomID)
    TextView    tv_RoomID;
    @BindView(R.id.tv_room_Name)
    TextView    tv_room_Name;
    @BindView(R.id.tv_RoomPeopleNum)
    TextView    tv_RoomPeopleNum;
    /**
     * While the room status is 3 the first link-mic slot's player view is detached and added here,
     * and it is moved back when the status leaves 3.
     */
    @BindView(R.id.pk_container)
    RelativeLayout                      mPKContainer;        //PK模式下对方主播的播放view

    /**
     * The anchor's stream is started into this view by onUserVideoAvailable; it is hidden again
     * when the anchor's video becomes unavailable.
     */
    @BindView(R.id.video_view_anchor)
    TXCloudVideoView                 mVideoViewAnchor;                //主播的会话画面


    @BindView(R.id.room_heard_imageview)
    SimpleDraweeView room_heard_imageview;

    /**
     * Holds the player view being moved during a PK transition; it is set back to null after the
     * view returns to its slot.
     */
    private TXCloudVideoView            playerView;                  //用于控制对方主播的view实例
    /**
     * Manages the three link-mic slots by user id: applyVideoView assigns a slot and
     * recycleVideoView frees it.
     */
    LinkMicVideoManager linkMicVideoManager;

    /*IM聊天
     * */
    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;
    //礼物控件
    @BindView(R.id.rl_PiaoPingLayout)
    RelativeLayout rl_PiaoPingLayout;

    /**
     * The join-room banner from JoinRoomAnimationTask is added to and removed from this layout.
     */
    @BindView(R.id.rl_joinRoom)
    RelativeLayout rl_joinRoom;
    /**
     * Backs messageAdapter directly, so every change is followed by notifyDataSetChanged;
     * addMessage keeps it from growing past about 1000 entries.
     */
    protected List<RoomMessageDataBean.MessageDataBean> messageList;
    protected MessageAdapter messageAdapter;

    /**
     * Full-screen gift effect views are placed here when a cached effect file is played.
     */
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    //切换摄像头
    @BindView(R.id.rl_qiehuanSXT)
    RelativeLayout rl_qiehuanSXT;

    /**
     * Static room background that covers the video area whenever the anchor's video isn't showing.
     */
    @BindView(R.id.rl_roomBG)
    RelativeLayout rl_roomBG;
    /**
     * Room background image; type 6 messages replace it with a new URL loaded without cache.
     */
    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing;

    /*
     * 美颜
     * */
    @BindView(R.id.btn_beauty_before_live)
    ImageView btn_beauty_before_live;
    /*
     * 音量
     * */
    @BindView(R.id.btn_audio_ctrl)
    ImageView btn_audio_ctrl;
    @BindView(R.id.tv_RoomSC)
    TextView tv_RoomSC;
    @BindView(R.id.tv_RoomLK)
    TextView tv_RoomLK;
    /**
     * Starts as an empty bean and is replaced with the parsed detail response in initData;
     * incoming messages of types 5, 10, 11, 12 and 15 then modify its data in place.
     */
    VoiceRoomDataBean roomData = new VoiceRoomDataBean();
    /**
     * Set to true only when enterRoom reports code 0. bindRoomDetail enters the room only while it
     * is false, and exitRoom calls roomManager.exitRoom only while it is true.
     */
    boolean                                 linkMicActive    = false;

    /**
     * Looked up in initView; its background and enabled state show whether a link-mic request is
     * idle, pending or connected.
     */
    Button       linkMicButton;
    /**
     * Main-thread handler for refreshRunnable, the link-mic reset task and the delayed anchor
     * playback started in bindRoomDetail.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    Runnable                            pendingDelayedTask; // 连麦请求未被接受时恢复连麦按钮的延时任务
    /**
     * Replaced by the response of lookUserInfo and read by showUserSettingPopup and the follow,
     * mute and block actions in its popup.
     */
    RoomUserDataBean targetUserData = new RoomUserDataBean();
    /**
     * A link-mic tap is rejected when it comes less than 3000 ms after this; with a stored 10000,
     * a tap at 12500 is refused and one at 13000 is accepted and becomes the new value.
     */
    private long                        lastLinkMicClickTime; // 上次点击连麦的时间，用于屏蔽频繁操作
    /**
     * Set to true when the anchor accepts the link-mic request and back to false in stopLinkMic;
     * it decides whether the next button tap requests or stops.
     */
    boolean                             linkMicOn        = false; // 用于管理连麦按钮状态

    /*
     * 定时刷新房间在线人数
     * */
    private Handler handler = new Handler() {
        // Refresh loop for message code 65537: each time it fires it requests the online count and
        // posts the same code again 30000 ms later, so it keeps repeating until onDestroy clears
        // this handler's messages.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 65537) {
                if (handler != null) {
                    // Clears work posted with 65537 as its token before the next round is
                    // scheduled.
                    handler.removeCallbacksAndMessages(65537);
                }
                requestOnlineNumber();
                handler.sendEmptyMessageDelayed(65537, 30000L);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded; the
        // onMessageEvent methods below are the subscribers.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Records this activity with BaseAppLication under the key "VideoAudienceRoom".
        BaseAppLication.addDestoryActivity(this, "VideoAudienceRoom");
        initialized = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vidoe_live_master;
    }

    /**
     * Reads the ids and sets up the room manager, input dialog and chat list before the detail
     * request. initView attaches the messageAdapter created here, so this must have run before
     * initView.
     */
    @Override
    public void initData() {
        statusbar(true);
        loginCode = (String) SharedPreferencesUtils.getString(this, "logincode", "");
        userRoomId=getIntent().getStringExtra("userRoomId");
        tengxunCode=getIntent().getStringExtra("tengxunCode");

        // The delegate is set before any room call so that events from the manager are delivered
        // to this activity.
        roomManager = LiveRoomManager.getInstance(this);
        roomManager.setDelegate(this);
        inputDialog=new InputDialog(VideoLiveRoomAudienceActivity.this, R.style.TRTCVoiceRoomInputDialog);
        inputDialog.chatInputListener = this;

        messageList = new ArrayList<>();
        // The refresh handler is also passed to the adapter, which shares the same Handler
        // instance.
        messageAdapter = new MessageAdapter(VideoLiveRoomAudienceActivity.this, messageList, handler);
        /*30秒刷新一次在线人数
         * */
        handler.sendEmptyMessageDelayed(65537, 30000);
        // The loading indicator stays up until the detail request answers; both onSuccess and
        // onError hide it.
        showLoading();
        /*查询直播间信息
         * */
        PostRequest roomDetailRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail)
                .params("roomid", "" + userRoomId)
                .accessToken(true)
                .timeStamp(true);
        // On code 0 the whole response is parsed into VoiceRoomDataBean and bindRoomDetail shows
        // it and enters the room. Any other code only shows the server's msg, so the room is not
        // entered.
        roomDetailRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String resultMSG) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(resultMSG);
                    int resultCode = jsonObject.getInt("code");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        roomData = gson.fromJson(resultMSG, VoiceRoomDataBean.class);
                        bindRoomDetail();
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the loading indicator was already
                    // hidden at the top of onSuccess.
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showToast(e.getMessage());
                hideLoading();

            }

        });
       // Runs right after the request is queued, before any response arrives.
       roomManager.setMirror(false);

    
    }

    @Override
    public void initView() {
        // Beauty, audio, camera-switch and collect controls are hidden on the audience screen.
        btn_beauty_before_live.setVisibility(View.GONE);
        btn_audio_ctrl.setVisibility(View.GONE);
        rl_qiehuanSXT.setVisibility(View.GONE);
        tv_RoomSC.setVisibility(View.GONE);

        // A tap on a chat row opens the sender's user card only for type 1 (text) and type 8
        // (emoji) messages that carry a non-empty IM id different from loginCode, so tapping your
        // own messages or system rows does nothing.
        messageAdapter.listener = new MessageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RoomMessageDataBean.MessageDataBean listBean = new RoomMessageDataBean.MessageDataBean();
                if (messageList != null) {


                    // The position comes from the adapter, which is backed by this same list, so
                    // it indexes the tapped entry.
                    listBean = messageList.get(position);
                    if (listBean != null) {
                        if (listBean.getTXuserId() != null && !listBean.getTXuserId().equals("")) {
                            if (listBean.getMessageType() == 1 || listBean.getMessageType() == 8) {
                                if (!listBean.getTXuserId().equals(loginCode)) {
                                    lookUserInfo(listBean.getTXuserId());
                                }
                            }
                        }
                    }

                }

            }
        };
        recy_IM_View.setLayoutManager(new LinearLayoutManager(VideoLiveRoomAudienceActivity.this));
        recy_IM_View.setAdapter(messageAdapter);

        // Sets the log overlay margins of the anchor view.
        mVideoViewAnchor.setLogMargin(10, 10, 45, 55);
        mDanmuView.setVisibility(View.VISIBLE);
        danmakuManager = new DanmakuManager(this);
        danmakuManager.setDanmakuView(mDanmuView);

        mRecyclerUserAvatar.setVisibility(View.VISIBLE);
        setVidoeRoomUserAvatar();

        // Runs refreshRunnable once, 3 seconds after the views are set up, to sync the background
        // with whether the anchor's video has appeared.
        mHandler.postDelayed(refreshRunnable,3*1000);
        linkMicButton = findViewById(R.id.audience_btn_linkmic);
        linkMicButton.setVisibility(View.VISIBLE);
        linkMicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           
                // The same button toggles: without a link it sends a join request, and with an
                // active link it calls stopLinkMic.
                if (!linkMicOn) {
                    long clickTime = System.currentTimeMillis();
                    // Throttles requests to one every 3 seconds; the timestamp is stored only
                    // after the check passes, so refused taps don't extend the wait.
                    if (clickTime < lastLinkMicClickTime + 3 * 1000) { // 限制频率
                        Toast.makeText(getApplicationContext(), "太频繁啦，休息一下！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    lastLinkMicClickTime = clickTime;
                    // The permission check runs before the button is disabled, so a refused check
                    // leaves the button usable.
                    if (!PermissionChecker.hasCameraAndMicPermission(VideoLiveRoomAudienceActivity.this)) {
                        Toast.makeText(getApplicationContext(), "请先打开摄像头与麦克风权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The button stays disabled while the request is pending, so a second request
                    // can't be sent until the anchor answers or the reset runs.
                    linkMicButton.setEnabled(false);
                    linkMicButton.setBackgroundResource(R.drawable.trtcliveroom_linkmic_off);
                    showRepeatingToast("等待主播接受......");
                    // The request text is formatted from a string resource with loginCode. Code 0
                    // means the anchor accepted, which starts the local preview and publishing;
                    // any other code shows a waiting notice and re-enables the button after 3
                    // seconds.
                    roomManager.requestJoinAnchor(getString(R.string.trtcliveroom_request_link_mic_anchor, loginCode), new GroupMessenger.RoomCallback() {

                        @Override
                        public void onResult(int code, String msg) {
                            if (code == 0) {
                                stopRepeatingToast();
                                linkMicOn = true;
                                linkMicButton.setEnabled(true);
                                linkMicButton.setBackgroundResource(R.drawable.linkmic_off_icon);
                                startLinkMicPreview();
                            } else {
                                showRepeatingToast("主播未回应...");
                                // linkMicOn stays false here, so once the reset re-enables the
                                // button the next tap sends a new request.
                                scheduleLinkMicReset();
                            }
                        }
                    });
                } else {
                    stopLinkMic();
                }
            }
        });
    }
    private void setVidoeRoomUserAvatar() {
        // Builds the avatar list and hands the three link-mic slots to LinkMicVideoManager; a kick
        // triggered from a slot is forwarded to roomManager.kickOutLinkMicUser, and its result is
        // ignored.
        avatarAdapter = new LinkMicAvatarAdapter(VideoLiveRoomAudienceActivity.this,tengxunCode);
        mRecyclerUserAvatar.setAdapter(avatarAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(VideoLiveRoomAudienceActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerUserAvatar.setLayoutManager(manager);
        List<TCVideoView> videoViewList = new ArrayList<>();
        videoViewList.add(video_view_link_mic_1);
        videoViewList.add(video_view_link_mic_2);
        videoViewList.add(video_view_link_mic_3);
        linkMicVideoManager = new LinkMicVideoManager(videoViewList, new TCVideoView.VideoViewListener() {
            @Override
            public void onKickUser(final String userId) {
                // A kick with no user id is ignored before anything is sent.
                if (userId == null) {
                    return;
                }

                roomManager.kickOutLinkMicUser(userId, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                    }
                });
            }
        });
    }

    /**
     * Shows the static background and tv_RoomLK while the anchor's video is absent and hides them
     * once anchorVideoShown is true; it runs once per post and does not repost itself.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            rl_roomBG.setVisibility(anchorVideoShown ? View.GONE : View.VISIBLE);
            tv_RoomLK.setVisibility(anchorVideoShown?View.GONE:View.VISIBLE);
        }
    };
    @Override
    public void onUserLinkMicStart(RoomMemberInfo roomUser) {}

    /**
     * For the anchor, hides the anchor view, shows the background, frees any slot under that id
     * and stops playback. For any other user only the slot is freed and playback stopped. userId
     * must be non-null, since equals is called on it.
     */
    @Override
    public void onUserVideoUnavailable(String userId) {
        if (tengxunCode != null && userId.equals(tengxunCode)) {
            if (mVideoViewAnchor != null) {
                mVideoViewAnchor.setVisibility(View.GONE);
            }
            rl_roomBG.setVisibility( View.VISIBLE);
            if (linkMicVideoManager != null) {
                linkMicVideoManager.recycleVideoView(userId);
            }
            if (roomManager != null) {
                roomManager.stopPlay(userId);
            }
        } else {
            linkMicVideoManager.recycleVideoView(userId);
            roomManager.stopPlay(userId);
        }

    }

    @Override
    public void onUserEnterRoom(RoomMemberInfo roomUser) {
        Log.e("==加入直播间=",roomUser.userId+"===");

    }

    @Override
    public void onLinkMicStopped() {}

    /**
     * Clears linkMicOn and resets the button, then stops the camera preview and publishing and
     * frees the slot held under loginCode, returning the screen to plain viewing.
     */
    void stopLinkMic() {
       
        linkMicOn = false;
        if (linkMicButton != null) {
            linkMicButton.setEnabled(true);
            linkMicButton.setBackgroundResource(R.drawable.linkmic_icon);
        }
        roomManager.stopCameraPreview();
        roomManager.stopPublish();
        if (linkMicVideoManager!=null){
            linkMicVideoManager.recycleVideoView(loginCode);
        }



    }

    /**
     * Reuses one Toast and one Timer, updates the text and schedules a task that shows it at once
     * and every 3000 ms after. Each call adds another task to the same timer, and all of them end
     * when stopRepeatingToast cancels the timer.
     */
    private void showRepeatingToast(String str) {
        if (toast == null) { // 重复调用时复用同一个Toast
            toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG);
        }
        if (timer == null) {
            timer = new Timer();
        }
        toast.setText(str);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's thread and shows the shared toast instance, which now
                // carries the latest text.
                toast.show();
            }
        }, 0, 3000);
    }

    /**
     * Cancels and nulls both the toast and the timer; when neither exists the call does nothing,
     * so it can run from the accept path, the reset task and onDestroy.
     */
    void stopRepeatingToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /*
     * 连麦成功后开启本地预览并推流
     * */
    void startLinkMicPreview() {
        // Takes a slot for loginCode, applies the default BeautyParams values to the beauty
        // manager and publishes into that slot's player view. Called only after the anchor
        // accepts; the publish result is ignored.
        TCVideoView videoView = linkMicVideoManager.applyVideoView(loginCode);
        BeautyParams beautyParams = new BeautyParams();
        roomManager.getBeautyManager().setBeautyStyle(beautyParams.mBeautyStyle);
        roomManager.getBeautyManager().setBeautyLevel(beautyParams.mBeautyLevel);
        roomManager.getBeautyManager().setWhitenessLevel(beautyParams.mWhiteLevel);
        roomManager.getBeautyManager().setRuddyLevel(beautyParams.mRuddyLevel);
        roomManager.startPublish(videoView.getPlayerVideo(), new GroupMessenger.RoomCallback() {
            @Override
            public void onResult(int code, String msg) {
            }
        });
    }

    /**
     * After 3000 ms stops the repeating notice and restores the idle button. The task is kept in
     * pendingDelayedTask so onDestroy can remove it; a later call replaces the stored reference.
     */
    private void scheduleLinkMicReset() {
        pendingDelayedTask = new Runnable() {
            @Override
            public void run() {
                stopRepeatingToast();
                linkMicButton.setEnabled(true);
                linkMicButton.setBackgroundResource(R.drawable.linkmic_icon);
            }
        };
        mHandler.postDelayed(pendingDelayedTask, 3000);
    }

    /**
     * Moves the first link-mic slot's player view according to the status change. For example 3 to
     * 1 moves it back into its slot and refreshes the layout, 1 to 3 moves it into mPKContainer,
     * and 3 to 3 or 1 to 2 changes nothing.
     */
    @Override
    public void onRoomInfoChange(LinkMicStateInfo info) {
        // The old status is captured before roomState is overwritten, and roomState is updated
        // even while locked, so the next change is compared against the latest status.
        int lastRoomState = roomState;
        roomState = info.roomStatus;
        if (roomInfoLocked) {
            return;
        }
        if (lastRoomState == 3 && roomState != 3) {
            // 从PK恢复到其他状态，将playerView重新放回到主播在连麦布局中的位置
            TCVideoView videoView = linkMicVideoManager.getFirstVideoView();
            playerView=videoView.getPlayerVideo();
            // The view is moved back only when the container still holds a child; playerView is
            // then cleared.
            if (mPKContainer.getChildCount() != 0) {
                mPKContainer.removeView(playerView);
                videoView.addView(playerView);
                linkMicVideoManager.refreshLayout();
                playerView = null;
            }
        } else {
            // 非PK状态下，进入PK的初始逻辑
            if (roomState == 3 && lastRoomState != 3) {
                TCVideoView videoView = linkMicVideoManager.getFirstVideoView();
                // 将用来展示远端视频的PlayerView转移到mPKContainer中
                playerView=videoView.getPlayerVideo();
                videoView.removeView(playerView);
                mPKContainer.addView(playerView);
            }

        }
    }

    @Override
    public void onUserMicChanged(RoomMemberInfo roomUser, int micStatus) {}

    @Override
    public void onMicStatusChanged(RoomMemberInfo roomUser, int micStatus) {

    }

    /**
     * Shows the background, tells the user the anchor went offline and leaves through exitRoom,
     * which also finishes the activity.
     */
    @Override
    public void onAnchorOffline() {
       
        rl_roomBG.setVisibility( View.VISIBLE);
        ToastUtil.toastLongMessage("主播已下线！");
        exitRoom();
    }

    /**
     * For the anchor's id, marks the video as shown, reveals mVideoViewAnchor and starts playback;
     * a non-zero result reverts through onUserVideoUnavailable. Any other user gets a link-mic
     * slot with a loading state and playback without a result callback. bindRoomDetail also calls
     * this with tengxunCode one second after entering.
     */
    @Override
    public void onUserVideoAvailable(final String userId) {
        if (userId.equals(tengxunCode)) {
            anchorVideoShown = true;
            mVideoViewAnchor.setVisibility(View.VISIBLE);
            rl_roomBG.setVisibility( View.GONE);
            roomManager.startPlay(userId, mVideoViewAnchor, new GroupMessenger.RoomCallback() {
                @Override
                public void onResult(int code, String msg) {
                  
                    if (code == 0) {

                    } else {
                        onUserVideoUnavailable(userId);
                    }
                }
            });
        } else {

            TCVideoView videoView = linkMicVideoManager.applyVideoView(userId);
            videoView.startLoading();
            roomManager.startPlay(userId, videoView.getPlayerVideo(), null);
        }
    }

    /**
     * Being kicked from the link ends only the link: stopLinkMic stops publishing, and the user
     * stays in the room as a viewer.
     */
    @Override
    public void onKickedOut() {
        com.blankj.utilcode.util.ToastUtils.showLong("不好意思，您被主播踢开");
        stopLinkMic();
    }


    /**
     * A muted user (isjinyan 1) is stopped with a notice. Otherwise the input dialog is widened to
     * the display width and opened with the soft keyboard visible.
     */
    @OnClick(R.id.ll_SendImMsg)
    public void ll_SendImMsg(){
        VoiceRoomDataBean roomData=this.roomData;
        if (roomData!=null && roomData.getData()!=null){
            if (roomData.getData().getIsjinyan()==1){
                ToastUtil.toastLongMessage("你已被禁言！");
                return;
            }
        }
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = inputDialog.getWindow().getAttributes();
        params.width = defaultDisplay.getWidth();//设置dialog宽度为屏幕的宽度
        inputDialog.getWindow().setAttributes(params);
        inputDialog.setCancelable(true);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
    }
    /*
     * 粉丝团
     * */
    @OnClick(R.id.btn_fansClub)
    public void btn_fansClub(){
        // isfensi 1 opens the fan club screen, 2 shows a popup offering to join at the room's
        // fensituanmoney price, and any other value does nothing.
        if (roomData!=null){

            if (roomData.getData().getIsfensi()==1){
                startActivity(new Intent(VideoLiveRoomAudienceActivity.this, RoomFansTuanActivity.class)
                        .putExtra("identity","VideoAudience")
                        .putExtra("userRoomId",""+userRoomId)
                );
            }else if (roomData.getData().getIsfensi()==2){
                fansClubView = View.inflate(this, R.layout.room_fans_club_layout, null);
                fansClubPopup = new PopupWindow(fansClubView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                fansClubPopup.setFocusable(true);
                fansClubPopup.setOutsideTouchable(true);
                // 设置popwindow动画
                fansClubPopup.setAnimationStyle(R.style.anim_menu_bottombar);
                // 设置背景颜色变暗
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.6f;
                getWindow().setAttributes(params);
                SimpleDraweeView imageView=fansClubView.findViewById(R.id.head_image_mine);
                TextView tv_name=fansClubView.findViewById(R.id.tv_FenSiTuanNum);
                //申请粉丝团
                TextView tv_JoinFans=fansClubView.findViewById(R.id.tv_AddFansClub);

                GlideLoader.loadWithPlaceholder(VideoLiveRoomAudienceActivity.this, ""+roomData.getData().getPic(), imageView);
                // The popup header shows the anchor's nick and fan count, for example nick "A"
                // with 12 fans reads "A·12人".
                tv_name.setText(roomData.getData().getNick()+"·"+roomData.getData().getFensiCount()+"人");
                tv_JoinFans.setText("加入粉丝团需"+roomData.getData().getFensituanmoney()+"钻石");

                fansClubPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 设置背景颜色变亮
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });

                // The fan-list row in this popup only dismisses it.
                fansClubView.findViewById(R.id.rl_fansList).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fansClubPopup.dismiss();
                    }
                });
                fansClubView.findViewById(R.id.tv_AddFansClub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Joining runs as a request; on code 0 joinFanClub dismisses this popup.
                        joinFanClub();
                    }
                });
                // Anchored to the bottom of the root layout rl_AllRoom, like the other bottom
                // popups.
                fansClubPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
            }
        }

    }
    /*
     * 房间人列表
     * */
    @OnClick(R.id.ll_roomPeople)
    public void ll_roomPeople(){
        // Opens the member list as a viewer ("isSeat" No) for this room.
        startActivity(new Intent(VideoLiveRoomAudienceActivity.this, RoomAdminAllListActivity.class)
                .putExtra("isSeat", "No")
                .putExtra("userRoomId", ""+userRoomId)
                .putExtra("identity", "VideoAudience"));
    }
    /*
     * 查看中奖
     * */
    @OnClick(R.id.iv_choujiang)
    public void iv_choujiang(){
        // Opens the lottery screen with the audience identity.
        startActivity(new Intent(this, DrawaLotteryActivity.class)
                .putExtra("identity","VideoAudience"));

    }

    /**
     * Empty text is ignored and anything over 160 UTF-8 bytes is rejected; with useRoomCommand the
     * text is also shown locally as danmaku and broadcast as custom command "5". In every accepted
     * case it is then sent as a type 1 chat message and appended locally only after a successful
     * send.
     */
    @Override
    public void sendTextMessage(String content, boolean useRoomCommand) {
        if (content.length() == 0) {
            return;
        }
        // The limit counts bytes, not characters: 160 ASCII letters pass, while 60 CJK characters
        // take 180 bytes and are rejected.
        if (content.getBytes(StandardCharsets.UTF_8).length > 160) {
            Toast.makeText(this, R.string.trtcliveroom_tips_input_content, Toast.LENGTH_SHORT).show();

            return;
        }
        if (useRoomCommand) {
            if (danmakuManager != null) {
                // The local danmaku appears immediately, without waiting for the custom message's
                // result.
                danmakuManager.addDanmu(userDataBean.pic, userDataBean.nick, content);
            }
            // "5" is the same command that onDanmakuReceived checks before showing a danmaku.
            roomManager.sendRoomCustomMsg("5", content, new GroupMessenger.RoomCallback() {
                @Override
                public void onResult(int code, String msg) {

                }
            });
        }


        // Fields are built with "" + value, so a null value is sent as the text "null" rather than
        // omitted.
        final RoomMessageDataBean.MessageDataBean  messageData = new RoomMessageDataBean.MessageDataBean();
        messageData.setMessage(content);
        messageData.setPic(""+userDataBean.pic);
        messageData.setUserid(""+userDataBean.userId);
        messageData.setMessageType(1);
        // Fan and role flags are included only when roomData exists, and are left unset otherwise.
        if (roomData!=null){
            messageData.setIsfensi(""+roomData.getData().getIsfensi());
            messageData.setRoomrole(""+roomData.getData().getRoomrole());
        }
        messageData.setNobilityPic(""+userDataBean.medal);
        messageData.setName(""+userDataBean.nick);
        messageData.setTXuserId(""+loginCode);
        messageData.setSex(""+userDataBean.sex);
        Gson gson = new Gson();
        String msg = gson.toJson(messageData);
        roomManager.sendRoomTextMsg(msg, new GroupMessenger.RoomCallback() {
            @Override
            public void onResult(int code, String msg) {

                // Only a successful send puts the message in the local list; a failure logs the
                // code and shows a send-failed notice.
                if (code == 0) {
                   addMessage(messageData);

                } else {
                    Log.e("==发送消息失败==",code+"==加入房间=1="+msg);
                    com.blankj.utilcode.util.ToastUtils.showShort("发送失败！");

                }
            }
        });

    }

    /**
     * Content that contains "code" is parsed as a server payload, and only code 20, a gift
     * broadcast, is handled there. Everything else is parsed as a MessageDataBean and dispatched
     * by messageType: control types change state and return, and the remaining types are appended
     * to the chat. Exceptions in either path are only logged.
     */
    @Override
    public void onMessageReceived(String content, RoomMemberInfo userInfo) {
        if (content.contains("code")){
            try {
                JSONObject jsonObject=new JSONObject(content);
                int code=jsonObject.getInt("code");
                Gson gson=new Gson();
                if (code==20){
                    RoomRecePtionServerGifsBean messageData = gson.fromJson(content, RoomRecePtionServerGifsBean.class);

                    List<RoomRecePtionServerGifsBean.DataBean> list=messageData.getData();
                    // Only the first gift entry of a broadcast is used, and an empty list is
                    // skipped.
                    if (list.size()>0){
                        RoomRecePtionServerGifsBean.DataBean DataBean= list.get(0);
                        // Queues the gift banner through the AnimationTask scheduler; its view is
                        // added in onStart and removed in onEnd.
                        new GiftAnimationTask(DataBean).setPriority(AnimPriority.DEFAULT).schedule();
                        boolean isFileDownLoadTZ=false;
                        String downGiften=DataBean.getGiftTexiao();

                        // The effect file is looked up in Save_gift_path under the file name
                        // derived from the effect URL; a missing file is downloaded instead of
                        // played.
                        isFileDownLoadTZ = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(downGiften));

                        if (!isFileDownLoadTZ){
                            onDownloadGifsFile(""+downGiften);
                        }else {
                            // A cached effect plays only when the room's gifteffects is 1 and the
                            // app-wide canPlayGift flag is set; the flag is cleared here so a
                            // second effect can't start while this one is marked as playing.
                            if (roomData.getData().getGifteffects()==1){
                                if (BaseAppLication.canPlayGift){
                                    BaseAppLication.canPlayGift=false;
                                    // The view is removed before it is added so the same view
                                    // never ends up with two parents, which addView would reject
                                    // with an exception.
                                    rl_svgaLayout.removeView(getGiftTopViewNew());
                                    rl_svgaLayout.addView(getGiftTopViewNew());
                                    getGiftTopViewNew().showGiftFile(downGiften, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(downGiften));
                                }
                            }

                        }
                        // The gift is also recorded in the chat as a type 13 row whose message is
                        // the gift entry's JSON. It is added straight to messageList, so the
                        // trimming in addMessage doesn't apply here.
                        RoomMessageDataBean.MessageDataBean messageDatas = new RoomMessageDataBean.MessageDataBean();
                        messageDatas.setMessage(""+gson.toJson(DataBean));
                        messageDatas.setPic("");
                        messageDatas.setUserid("");
                        messageDatas.setMessageType(13);
                        messageDatas.setName("");
                        messageDatas.setTXuserId("");
                        messageDatas.setSex("");
                        messageList.add(messageDatas);
                        recy_IM_View.smoothScrollToPosition(messageAdapter.getItemCount());
                        messageAdapter.notifyDataSetChanged();
                    }
                }
    
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            try {
                Gson gson=new Gson();
                // A null result skips the whole dispatch.
                final RoomMessageDataBean.MessageDataBean messageData = gson.fromJson(content, RoomMessageDataBean.MessageDataBean.class);
                if (messageData!=null){
                    // Type 6 carries a new background URL; it is loaded and not shown in the chat.
                    if (messageData.getMessageType()==6){
                      
                        GlideLoader.loadUncached(VideoLiveRoomAudienceActivity.this, ""+messageData.getMessage(), iv_roonBeijing);
                        return;
                    }else if (messageData.getMessageType()==7){
                        // Type 7 names a kicked user by IM id; only the named user leaves. For
                        // other users the message falls out of the dispatch without being listed.
                        if (messageData.getMessage().equals(loginCode)){
                            ToastUtils.showToast("你已被踢出房间！");
                            exitRoom();
                            return;
                        }
                        
                    }else if (messageData.getMessageType()==10){
                        // Type 10 names a user id; that user's roomrole becomes 2, which
                        // lookUserInfo and the settings popup treat as manager rights.
                        if (messageData.getMessage().equals( String.valueOf(userDataBean.userId))){
                            roomData.getData().setRoomrole(2);
                            return;
                        }
            
                    }else if (messageData.getMessageType()==11){
                        // Type 11 sets the named user's roomrole to 3 and is never listed, whether
                        // or not it names this user.
                        if (messageData.getMessage().equals(String.valueOf(userDataBean.userId))){
                            roomData.getData().setRoomrole(3);
                            return;
                        }else {
                            return;
                        }
                        
                    }else if (messageData.getMessageType()==12){
                   
                        // Type 12 carries the new gift-effect setting as a number; non-numeric
                        // text throws and ends in the outer catch.
                        roomData.getData().setGifteffects(Integer.parseInt(messageData.getMessage()));
                        return;
                    }else if (messageData.getMessageType()==15){
                        if (messageData!=null){
                            if (messageData.getMessage().equals(String.valueOf(userDataBean.userId))){
                                // Type 15 carries the target user id in message and the new mute
                                // value in maiId; when it names this user, isjinyan is updated,
                                // which ll_SendImMsg and btn_emoji check.
                                roomData.getData().setIsjinyan(Integer.parseInt(messageData.getMaiId()));
                                return;
                            }
                        }

                    }
                    else if (messageData.getMessageType()==14){
                     
                        // Type 14 plays a full-screen effect from a URL, downloading it when not
                        // cached; unlike the code 20 path it checks neither gifteffects nor
                        // canPlayGift, and it never adds a chat row.
                        if (messageData.getMessage()!=null&&!messageData.getMessage().equals("")){
                            String downGiften=""+messageData.getMessage();
                            boolean isFileDownLoadTZ = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(downGiften));
                            if (!isFileDownLoadTZ){
                                onDownloadGifsFile(""+downGiften);
                            }else {
                                rl_svgaLayout.removeView(getGiftTopViewNew());
                                rl_svgaLayout.addView(getGiftTopViewNew());
                                getGiftTopViewNew().showGiftFile(downGiften, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(downGiften));
                            }

                        }
                       return;

                    } 
                    else {
                        // All remaining types are listed through addMessage; type 3 also queues
                        // the join banner, and type 5 also replaces the stored room notice first.
                        if (messageData.getMessageType()==3){
                            new JoinRoomAnimationTask(""+messageData.getName()).setPriority(AnimPriority.DEFAULT).schedule();

                        }
                        else if (messageData.getMessageType()==5 ){

                      
                            roomData.getData().setRoomnotice(""+messageData.getMessage());

                        }
                        gson = new Gson();
                        String msg = gson.toJson(messageData);
                        addMessage(messageData);
                    }

                }
                
            }catch (Exception e){
                e.printStackTrace();
                
            }
            
        }
 

    }
    /**
     * Posts the append to the UI thread. Once the list passes 1000 entries it drops the oldest
     * down to 900, so trimming happens about every hundred messages instead of on each one: for
     * example 1001 entries lose 101, leaving 900, then the new one makes 901.
     */
    void addMessage(final RoomMessageDataBean.MessageDataBean messageData){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageList.size()>1000){
                    while (messageList.size()>900){
                        messageList.remove(0);
                    }
                }
                messageList.add(messageData);
                messageAdapter.notifyDataSetChanged();
                recy_IM_View.smoothScrollToPosition(messageAdapter.getItemCount());

            }
        });


    }

    /**
     * senderId holds a numeric command and must parse as an integer, since Integer.valueOf throws
     * otherwise; only command 5 becomes a danmaku.
     */
    @Override
    public void onDanmakuReceived(String senderId, String content, RoomMemberInfo userInfo) {
        int discode = Integer.valueOf(senderId);
        if (discode == 5 && danmakuManager != null) {
            danmakuManager.addDanmu(userInfo.userAvatar, userInfo.userName, content);
        }
    }

    /*
     * 送礼物
     * */
    @OnClick(R.id.btn_gift)
    public void btn_gift(){
        // No room data means no target anchor, so the gift panel doesn't open. Otherwise a fresh
        // fragment is aimed at the anchor's tengxuncode for this room.
        if (roomData == null || roomData.getData() == null) {
            return;
        }
        giftFragment = new IMVideoSendGiftFragment();
        giftFragment.isBeibao = false;
        giftFragment.gifsNumPosition = -1;
        giftFragment.sendUserid = ""+roomData.getData().getTengxuncode();
        giftFragment.userRoomId = userRoomId;
        giftFragment.identity = "VideoAudience";
        giftFragment.show(getSupportFragmentManager());

    }

    /*
     * 发送IM消息 表情
     * */
    @OnClick(R.id.btn_emoji)
    public void btn_emoji(){

        // Applies the same mute check as text chat before opening the emoji picker; the chosen
        // emoji comes back through the RoomEmojiSendEvent subscriber.
        VoiceRoomDataBean roomData=this.roomData;
        if (roomData!=null && roomData.getData()!=null){
            if (roomData.getData().getIsjinyan()==1){
                ToastUtil.toastLongMessage("你已被禁言！");
                return;
            }
        }

        new IMSendEmojiFragment()
                .show(getSupportFragmentManager());
    }
    /**
     * Join banner task: onStart adds the banner view to rl_joinRoom and shows the user's name, and
     * onEnd removes it, with ordering handled by AnimationTask.
     */
    final class JoinRoomAnimationTask extends AnimationTask {
        private String userName;

        public JoinRoomAnimationTask(String userName) {
            this.userName = userName;
        }

        @Override
        public void onStart() {
            super.onStart();
            rl_joinRoom.addView(getJoinRoomiaoPingViewNew());
            getJoinRoomiaoPingViewNew().showUserJoin(userName);
 


        }

        @Override
        public void onEnd() {
            super.onEnd();
            rl_joinRoom.removeView(getJoinRoomiaoPingViewNew());


        }
    }

    /**
     *  礼物效果
     */
    final class GiftAnimationTask extends AnimationTask {
        /**
         * Gift banner task: onStart adds the banner to rl_PiaoPingLayout and shows this entry, and
         * onEnd removes the banner.
         */
        private RoomRecePtionServerGifsBean.DataBean giftData;

        public GiftAnimationTask(RoomRecePtionServerGifsBean.DataBean giftData) {
            this.giftData = giftData;
        }

        @Override
        public void onStart() {
            super.onStart();
            rl_PiaoPingLayout.addView(getGiftPiaoPingViewNew());
            getGiftPiaoPingViewNew().showGift(giftData);


        }

        @Override
        public void onEnd() {
            super.onEnd();
            rl_PiaoPingLayout.removeView(getGiftPiaoPingViewNew());


        }
    }


    /**
     * Four placeholder file names are replaced by a random member of their group, and any other
     * name is sent unchanged. nextInt(size) gives an index from 0 to size minus 1, so
     * emoji_300.gif becomes one of the six touzi names. The result is sent as a type 8 message and
     * listed only after a successful send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomEmojiSendEvent event) {
        if (event != null) {
            List<String> touziList = Arrays.asList(new String[]{"touzi_emoji_301", "touzi_emoji_302", "touzi_emoji_303","touzi_emoji_304","touzi_emoji_305","touzi_emoji_306"});
            List<String> xiabaoList = Arrays.asList(new String[]{"damaoxian_emoji_301","zhengxinhua_emoji_301"});
            List<String> buList = Arrays.asList(new String[]{"bu_emoji_303","jiaodao_emoji_303","shitou_emoji_303"});
            List<String> shuziList = Arrays.asList(new String[]{"shuzi_emoji_301","shuzi_emoji_302", "shuzi_emoji_303","shuzi_emoji_304","shuzi_emoji_305","shuzi_emoji_306","shuzi_emoji_307","shuzi_emoji_308"});
            if (event.getFileName().equals("emoji_300.gif")) {
                int index = new Random().nextInt(touziList.size());
                event.setFileName(touziList.get(index));
            } else if (event.getFileName().equals("emoji_301.gif")) {
                int index = new Random().nextInt(xiabaoList.size());
                event.setFileName(xiabaoList.get(index));
            } else if (event.getFileName().equals("emoji_303.gif")) {
                int index = new Random().nextInt(buList.size());
                event.setFileName(buList.get(index));
            }else if (event.getFileName().equals("emoji_304.gif")) {
                int index = new Random().nextInt(shuziList.size());
                event.setFileName(shuziList.get(index));
            }
            Log.e("====biaoqing==",event.getFileName()+"==");
            final String msg=""+event.getFileName();
            final RoomMessageDataBean.MessageDataBean  messageData = new RoomMessageDataBean.MessageDataBean();
            messageData.setMessage(""+msg);
            messageData.setPic(""+userDataBean.pic);
            messageData.setUserid(""+userDataBean.userId);
            messageData.setMessageType(8);
            if (roomData!=null){
                messageData.setIsfensi(""+roomData.getData().getIsfensi());
                messageData.setRoomrole(""+roomData.getData().getRoomrole());
            }
            messageData.setNobilityPic(""+userDataBean.medal);
            messageData.setName(""+userDataBean.nick);
            messageData.setTXuserId(""+loginCode);
            // maiId is set to an empty string for emoji messages.
            messageData.setMaiId("");
            messageData.setSex(""+userDataBean.sex);
            Gson gson = new Gson();
            String imsg = gson.toJson(messageData);
            roomManager.sendRoomTextMsg(imsg, new GroupMessenger.RoomCallback() {
                @Override
                public void onResult(int code, String msg) {

                    // The emoji appears in the local chat only after the send succeeds, the same
                    // as text.
                    if (code == 0) {
                        addMessage(messageData);

                    } else {

                        Log.e("==保存消息失败==",code+"==加入房间=1="+msg);
                        com.blankj.utilcode.util.ToastUtils.showShort("保存失败！");

                    }
                }
            });


        }

    }
    /**
     * getUserData runs on every resume, and the danmaku layer restarts after being paused in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserData();
        if (danmakuManager != null) {
            danmakuManager.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (danmakuManager != null) {
            danmakuManager.pause();
        }

    }

    /**
     * Back does not close the room: the room is minimized, MainActivity is opened and the key is
     * consumed by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            minimizeRoom();
            startActivity(new Intent(VideoLiveRoomAudienceActivity.this, MainActivity.class));

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts a RoomMinimalityEvent marked as audience, room type 2, with the room and anchor ids
     * and, when room data exists, the cover image. It then moves this task to the back and brings
     * the task in taskId to the front when that id is positive.
     */
    public final void minimizeRoom(){
        RoomMinimalityEvent minimalityEvent=new RoomMinimalityEvent();
        minimalityEvent.setCloseRoomFloat(true);
        minimalityEvent.setAnchor(false);
        minimalityEvent.setRoomType(2);
        minimalityEvent.setTengxunCode(tengxunCode);
        minimalityEvent.setUserRoomId(userRoomId);
        if (roomData!=null){
            minimalityEvent.setRoomImageFM(""+roomData.getData().getRoomimg());
        }
        EventBus.getDefault().post(minimalityEvent);
        moveTaskToBack(true);
        ActivityManager manager= (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
        if (taskId > 0) {
            manager.moveTaskToFront(taskId, 0);
        }
        
    }

    /**
     * Marks the app offline, posts a RoomMinimalityEvent with closeRoomFloat false, leaves the
     * room only when entry succeeded and finishes. Clearing linkMicActive means the exitRoom call
     * in onDestroy after a kick or anchor-offline exit does not call roomManager.exitRoom a second
     * time.
     */
    final void exitRoom() {
        BaseAppLication.getInstance().isOnline = false;
        RoomMinimalityEvent minimalityEvent=new RoomMinimalityEvent();
        minimalityEvent.setRoomType(1);
        minimalityEvent.setAnchor(false);
        minimalityEvent.setCloseRoomFloat(false);
        EventBus.getDefault().post(minimalityEvent);

        if (linkMicActive) {
            if (roomManager != null) {
                roomManager.exitRoom();
                linkMicActive = false;
            }
        }
        finish();
    }
    /*
     * 收藏
     * */
    @OnClick(R.id.tv_RoomSC)
    public void tv_RoomSC(){
        // iscollect 1 sends type "2", and 2 sends type "1"; the local value changes only after the
        // server confirms.
        if (roomData.getData()!=null){
            if (roomData.getData().getIscollect()==1){
                updateRoomCollect("2");
                return;
            }else  if (roomData.getData().getIscollect()==2){
                updateRoomCollect("1");
                return;
            }
        }
    }
    boolean isClose=false;
    /**
     * On code 0 flips the label and iscollect between 1 and 2; the server's msg is shown whatever
     * the code.
     */
    private void updateRoomCollect(String type) {
        showLoading();
        PostRequest userData = EasyHttp.post(BaseNetWorkAllApi.APP_updateRoomCollect)
                .params("roomid", "" + userRoomId)
                .params("type", type)
                .accessToken(true)
                .timeStamp(true);
        userData.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String resultMSG) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(resultMSG);
                    int resultCode = jsonObject.getInt("code");
                    if (resultCode == 0) {

                        if (roomData.getData().getIscollect()==1){
                            tv_RoomSC.setText("收藏");
                            roomData.getData().setIscollect(2);
                        }else if (roomData.getData().getIscollect()==2){
                            tv_RoomSC.setText("取消收藏");
                            roomData.getData().setIscollect(1);
                        }
                    }
                    com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();

                }


            }

            @Override
            public void onError(ApiException e) {
                hideLoading();

            }

        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final RoomMessageDataBean.MessageDataBean messageData) {
        if (messageData!=null){
            if (messageData.getMessageType()==5){
                Gson gson = new Gson();
                String msg = gson.toJson(messageData);
                roomManager.sendRoomTextMsg(msg, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String msg) {

                        if (code == 0) {
                            roomData.getData().setRoomnotice(""+messageData.getMessage());
                            // The notice row is added straight to messageList rather than through
                            // addMessage.
                            messageList.add(messageData);
                            messageAdapter.notifyDataSetChanged();
                            recy_IM_View.smoothScrollToPosition(messageAdapter.getItemCount());

                        } else {

                            Log.e("==公告消息发送失败==",code+"===="+msg);

                        }
                    }
                });

            }
            else if (messageData.getMessageType()==6){
                Gson gson = new Gson();
                String msg = gson.toJson(messageData);
                roomManager.sendRoomTextMsg(msg, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String msg) {

                        if (code == 0) {
                            GlideLoader.loadUncached(VideoLiveRoomAudienceActivity.this, ""+messageData.getMessage(), iv_roonBeijing);

                        } else {

                            Log.e("==更换背景消息发送失败==",code+"===="+msg);

                        }
                    }
                });

            }  else if (messageData.getMessageType()==12){
                Gson gson = new Gson();
                String msg = gson.toJson(messageData);
                // The local setting changes before the send, so a failed broadcast still leaves it
                // applied here.
                roomData.getData().setGifteffects(Integer.parseInt(messageData.getMessage()));
                roomManager.sendRoomTextMsg(msg, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String msg) {

                        if (code != 0) {

                            Log.e("==特效开关消息发送失败==",code+"===="+msg);

                        }
                    }
                });

            } else if (messageData.getMessageType()==15){
                Gson gson = new Gson();
                String msg = gson.toJson(messageData);
                roomManager.sendRoomTextMsg(msg, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String msg) {

                        if (code != 0) {
                            Log.e("==发送消息失败==",code+"==加入房间=15="+msg);
                        }
                    }
                });

            }

        }

    }

    /**
     * Tears down in order: leave the room, stop the repeating toast, remove the link-mic reset and
     * background refresh tasks, destroy the danmaku, release the room manager, clear every pending
     * message of the refresh handler and free the video slots.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        exitRoom();
        stopRepeatingToast();
        if (mHandler != null) {
            mHandler.removeCallbacks(pendingDelayedTask);
            mHandler.removeCallbacks(refreshRunnable);
        }
        if (danmakuManager != null) {
            danmakuManager.destroy();
            danmakuManager = null;
        }

        if (roomManager != null) {

            roomManager.release(false);
        }
        if (handler != null) {

            handler.removeCallbacks(null);
            // A null token removes every pending callback and message, which ends the 30-second
            // online-count loop.
            handler.removeCallbacksAndMessages(null);
        }

        if (linkMicVideoManager != null) {
            linkMicVideoManager.releaseAll();
            linkMicVideoManager = null;
        }
    }

    /**
     * Overrides the catch-all subscriber with an empty body, so posted events of other types are
     * ignored here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object messageData) {}
    /*
     *  房间设置
     * */
    @OnClick(R.id.rl_rommRightMore)
    public void rl_rommRightMore(){
        // Builds the room menu. The settings entry shows only for roomrole 2, minimizing behaves
        // like Back, report opens ReportActivity for this room, and exit calls finish, after which
        // onDestroy leaves the room.
        roomSettingView = View.inflate(this, R.layout.room_right_seting_layout, null);
        roomSettingPopup = new PopupWindow(roomSettingView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        roomSettingPopup.setFocusable(true);
        roomSettingPopup.setOutsideTouchable(true);
        // 设置popwindow动画
        roomSettingPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置背景颜色变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);

        roomSettingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变亮
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        // roomrole 2 is the manager role set by type 10 messages; other roles don't see the
        // settings entry.
        if (roomData!=null && roomData.getData().getRoomrole()==2){
            roomSettingView.findViewById(R.id.tv_RoomSetting).setVisibility(View.VISIBLE);
        }else {
            roomSettingView.findViewById(R.id.tv_RoomSetting).setVisibility(View.GONE);
        }


        if (roomData.getData().getRoomrole()==2){
            roomSettingView.findViewById(R.id.tv_RoomSetting).setVisibility(View.VISIBLE);
        }else {
            roomSettingView.findViewById(R.id.tv_RoomSetting).setVisibility(View.GONE);
        }

        
        roomSettingView.findViewById(R.id.tv_zuixiaohua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomSettingPopup.dismiss();
                minimizeRoom();
                startActivity(new Intent(VideoLiveRoomAudienceActivity.this, MainActivity.class));
            }
        });

        //房间设置
        roomSettingView.findViewById(R.id.tv_RoomSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoLiveRoomAudienceActivity.this, RoomSettingActivity.class)
                        .putExtra("identity", "VideoAudience").putExtra("userRoomId", "" + userRoomId));

                roomSettingPopup.dismiss();
            }
        });
        roomSettingView.findViewById(R.id.tv_RoomJvBao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoLiveRoomAudienceActivity.this, ReportActivity.class)
                        .putExtra("identity", "VideoAudience").putExtra("leixing", "room").putExtra("JubaoID", ""+userRoomId)
                );
                roomSettingPopup.dismiss();
            }
        });
        //退出房间
        roomSettingView.findViewById(R.id.tv_exitRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomSettingPopup.dismiss();
                // finish leads to onDestroy, where exitRoom leaves the room and cleans up.
                finish();
            }
        });

        roomSettingPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
        
    }

    /*
     * 房间公告
     * */
    @OnClick(R.id.ll_roomGongG)
    public void ll_roomGongG(){
        // Shows the current roomnotice in a centered popup; type 5 messages keep that field up to
        // date.
        announcementView = View.inflate(this, R.layout.room_gogngao_layout, null);
        announcementPopup = new PopupWindow(announcementView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        announcementPopup.setFocusable(true);
        announcementPopup.setOutsideTouchable(true);
        // 设置popwindow动画
        announcementPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置背景颜色变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);

        TextView textView=announcementView.findViewById(R.id.tv_RoomGonggao);
        if (roomData!=null && roomData.getData()!=null){
            // Without room data the notice text view keeps whatever the layout defines.
            textView.setText(""+roomData.getData().getRoomnotice());
        }
        announcementPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变亮
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });


        announcementView.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                announcementPopup.dismiss();
            }
        });
        announcementPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }

    /*
     * 查询房间在线人数
     * */
    private void requestOnlineNumber() {
        // Sends this room's id to the online-count endpoint; the 65537 loop in the handler calls
        // it every 30 seconds.
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        PostRequest onlineRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getOnlineNumberOfRoom)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        onlineRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String resultMSG) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /*
     * 查看聊天列表中用户的信息
     * */
    private void lookUserInfo(String txCode) {
        // Fetches the tapped user's profile by IM id. On code 0 it stores targetUserData and opens
        // the user card with both option flags set from whether this viewer has roomrole 2; other
        // codes only close the loading indicator.
        showLoading();
        PostRequest lookUserData = EasyHttp.post(BaseNetWorkAllApi.APP_txCodelookTinfo)
                .params("txcode", String.valueOf(txCode))
                .params("roomid", "" + userRoomId)
                .accessToken(true)
                .timeStamp(true);
        lookUserData.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String resultMSG) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(resultMSG);
                    if (jsonObject.getInt("code") == 0) {
                        targetUserData = new Gson().fromJson(resultMSG, RoomUserDataBean.class);
                        boolean isManager = roomData.getData().getRoomrole() == 2;
                        showUserSettingPopup(isManager, isManager);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    /*
     * 房间密码弹窗
     * */
    void showPasswordPopup() {
        // Shows a centered password prompt. Confirm does nothing while the field is blank and
        // otherwise dismisses the prompt and runs bindRoomDetail; cancel dismisses it and finishes
        // the activity.
        passwordView = View.inflate(this, R.layout.joinvideoroom_password_layout, null);
        passwordPopup = new PopupWindow(passwordView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        passwordPopup.setFocusable(true);
        passwordPopup.setOutsideTouchable(true);
        // 设置popwindow动画
        passwordPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置背景颜色变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);
        final EditText et_RoomPass = passwordView.findViewById(R.id.et_RoomPass);
        passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变亮
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        passwordView.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_RoomPass.getText().toString().trim().isEmpty()) {
                    return;
                }
                passwordPopup.dismiss();
                bindRoomDetail();
            }
        });
        passwordView.findViewById(R.id.tv_quqxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordPopup.dismiss();
                finish();
            }
        });
        passwordPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }

    /*
     * 展示直播间信息并进入房间
     * */
    void bindRoomDetail() {
        // Fills the header from roomData and enters the room. A blacklisted viewer (islahei 1) is
        // sent to MainActivity and finished before entering. The room notice is inserted as the
        // first chat row. Entry happens only while linkMicActive is false, and anchor playback is
        // started one second later.
        GlideLoader.loadUncached(VideoLiveRoomAudienceActivity.this, "" + roomData.getData().getRoombeiimg(), iv_roonBeijing);
        GlideLoader.loadWithPlaceholder(VideoLiveRoomAudienceActivity.this, "" + roomData.getData().getPic(), room_heard_imageview);
        tv_room_Name.setText("" + roomData.getData().getRoomname());
        tv_RoomID.setText("ID：" + roomData.getData().getRoomcode());
        if (roomData.getData().getIslahei() == 1) {
            com.blankj.utilcode.util.ToastUtils.showShort("你已被房主加入黑名单！");
            startActivity(new Intent(VideoLiveRoomAudienceActivity.this, MainActivity.class));
            finish();
            return;
        }
        // The online count comes from the detail response; the 30-second loop requests later
        // counts.
        tv_RoomPeopleNum.setText("" + roomData.getData().getOnlinenum());
        if (roomData.getData().getIscollect() == 1) {
            tv_RoomSC.setText("取消收藏");
        } else if (roomData.getData().getIscollect() == 2) {
            tv_RoomSC.setText("收藏");
        }
        // If the user's last room group differs from this one, the old IM group is left first.
        // tengxunCode must be numeric, or parseInt throws.
        if (roomData.getData().getLastroomtxcode() != Integer.parseInt(tengxunCode)) {
            V2TIMManager.getInstance().quitGroup("" + roomData.getData().getLastroomtxcode(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        // Index 0 makes the notice the first chat row, ahead of any messages that arrived earlier.
        RoomMessageDataBean.MessageDataBean noticeMessage = new RoomMessageDataBean.MessageDataBean();
        noticeMessage.setMessage("" + roomData.getData().getRoomnotice());
        noticeMessage.setPic("" + userDataBean.pic);
        noticeMessage.setUserid("" + userDataBean.userId);
        noticeMessage.setMessageType(5);
        noticeMessage.setName("" + userDataBean.nick);
        noticeMessage.setTXuserId("" + loginCode);
        noticeMessage.setSex("" + userDataBean.sex);
        new Gson().toJson(noticeMessage);
        messageList.add(0, noticeMessage);
        messageAdapter.notifyDataSetChanged();
        roomManager.setDelegate(this);
        if (!linkMicActive) {
            // The anchor's id, parsed as an int, identifies the room to enter; code 0 marks entry
            // as done, so a later bindRoomDetail, for example from the password prompt, does not
            // enter again.
            roomManager.enterRoom(Integer.parseInt(tengxunCode), new GroupMessenger.RoomCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        linkMicActive = true;
                    }
                }
            });
            // Playback of the anchor is started after 1000 ms whether or not the SDK has reported
            // the anchor's video, and without waiting for enterRoom's result.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onUserVideoAvailable(tengxunCode);
                }
            }, 1000L);
        }
    }

    /*
     * 用户资料弹窗
     * */
    private void showUserSettingPopup(boolean showMuteOption, boolean showManageOptions) {
        // Shows the tapped user's card. showManageOptions reveals the ll_isAnchor block, and
        // showMuteOption shows the mute toggle and hides the two mic controls, or the reverse when
        // false. lookUserInfo passes the same value for both.
        userSettingView = View.inflate(this, R.layout.room_userseting_layout, null);
        userSettingPopup = new PopupWindow(userSettingView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        userSettingPopup.setFocusable(true);
        userSettingPopup.setOutsideTouchable(true);
        // 设置popwindow动画
        userSettingPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置背景颜色变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);
        userSettingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变亮
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        SimpleDraweeView imageView = userSettingView.findViewById(R.id.head_image_mine);
        TextView tv_UserName = userSettingView.findViewById(R.id.tv_UserName);
        ImageView iv_UserSex = userSettingView.findViewById(R.id.iv_UserSex);
        fansCountText = userSettingView.findViewById(R.id.tv_guanzhuAndFans);
        TextView tv_userQianming = userSettingView.findViewById(R.id.tv_userQianming);
        followStateText = userSettingView.findViewById(R.id.tv_ISguanzhu);
        TextView tv_userZhuYe = userSettingView.findViewById(R.id.tv_userZhuYe);
        TextView tv_userSongLI = userSettingView.findViewById(R.id.tv_userSongLI);
        TextView tv_UserShiXin = userSettingView.findViewById(R.id.tv_UserShiXin);
        GlideLoader.loadWithPlaceholder(VideoLiveRoomAudienceActivity.this, "" + targetUserData.getData().getPic(), imageView);
        tv_UserName.setText("" + targetUserData.getData().getNick());
        // sex 1 and 2 pick the two gender icons; any other value falls back to the default icon.
        if (targetUserData.getData().getSex() == 1) {
            iv_UserSex.setImageResource(R.drawable.man_icon);
        } else if (targetUserData.getData().getSex() == 2) {
            iv_UserSex.setImageResource(R.drawable.girl_icon);
        } else {
            iv_UserSex.setImageResource(R.drawable.sex_icon_moren);
        }
        fansCountText.setText("粉丝：" + targetUserData.getData().getFansnumall()
                + " · 关注：" + targetUserData.getData().getGuanzhu());
        if (targetUserData.getData().getMysign() != null) {
            tv_userQianming.setText("" + targetUserData.getData().getMysign());
        }
        // guanzhuState 1 labels the button as unfollow and its click sends type "2"; state 2
        // labels it follow and sends "1".
        if (targetUserData.getData().getGuanzhuState() == 1) {
            followStateText.setText("取消关注");
        } else if (targetUserData.getData().getGuanzhuState() == 2) {
            followStateText.setText("关注");
        }
        // Report, private chat, profile, gift and kick actions are handled by listener classes
        // constructed with this activity.
        userSettingView.findViewById(R.id.rl_jubaoUser).setOnClickListener(new VideoAudienceReportUserClickListener(this));
        tv_UserShiXin.setOnClickListener(new VideoAudienceChatUserClickListener(this));
        followStateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followUser("" + targetUserData.getData().getId(),
                        targetUserData.getData().getGuanzhuState() == 1 ? "2" : "1");
            }
        });
        tv_userZhuYe.setOnClickListener(new VideoAudienceUserProfileClickListener(this));
        tv_userSongLI.setOnClickListener(new VideoAudienceGiftClickListener(this));
        TextView tv_tichuRoom = userSettingView.findViewById(R.id.tv_tichuRoom);
        TextView tv_BXiaWheat = userSettingView.findViewById(R.id.tv_BXiaWheat);
        TextView tv_JinMai = userSettingView.findViewById(R.id.tv_JinMai);
        TextView tv_lahei = userSettingView.findViewById(R.id.tv_lahei);
        TextView tv_JinYanMessage = userSettingView.findViewById(R.id.tv_JinYanMessage);
        if (showManageOptions) {
            userSettingView.findViewById(R.id.ll_isAnchor).setVisibility(View.VISIBLE);
        } else {
            userSettingView.findViewById(R.id.ll_isAnchor).setVisibility(View.GONE);
        }
        if (showMuteOption) {
            tv_JinYanMessage.setVisibility(View.VISIBLE);
            tv_BXiaWheat.setVisibility(View.GONE);
            tv_JinMai.setVisibility(View.GONE);
        } else {
            tv_JinYanMessage.setVisibility(View.GONE);
            tv_BXiaWheat.setVisibility(View.VISIBLE);
            tv_JinMai.setVisibility(View.VISIBLE);
        }
        // isjinyan 1 labels the toggle as unmute and a click calls muteUser(2); any other value
        // makes the click call muteUser(1).
        if (targetUserData.getData().getIsjinyan() == 1) {
            tv_JinYanMessage.setText("解禁");
        } else if (targetUserData.getData().getIsjinyan() == 2) {
            tv_JinYanMessage.setText("禁言");
        }
        tv_JinYanMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muteUser(targetUserData.getData().getIsjinyan() == 1 ? 2 : 1);
            }
        });
        tv_tichuRoom.setOnClickListener(new VideoAudienceKickOutClickListener(this));
        tv_lahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockUser("" + targetUserData.getData().getId());
            }
        });
        userSettingPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /*
     * 关注/取消关注
     * */
    private void followUser(String userId, String type) {
        // Posts the follow or unfollow type for the user. On code 0 the user card closes; the
        // server's msg is shown either way.
        HttpParams params = new HttpParams();
        params.put("userid", String.valueOf(userId));
        params.put("leixing", String.valueOf(type));
        showLoading();
        PostRequest followRequest = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        followRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String resultMSG) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(resultMSG);
                    if (jsonObject.getInt("code") == 0 && userSettingPopup != null) {
                        userSettingPopup.dismiss();
                    }
                    com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    /*
     * 禁言：1 禁言，其他为解禁
     * */
    private void muteUser(int type) {
        // Type 1 posts to the mute endpoint and any other type to the unmute endpoint, both with
        // the target's id. On code 0 the user card closes, and the server's msg is shown either
        // way. No loading indicator is shown for this request.
        HttpParams params = new HttpParams();
        String url = type == 1 ? BaseNetWorkAllApi.APP_roomjinyan : BaseNetWorkAllApi.APP_canceljinyan;
        params.put("roomid", "" + userRoomId);
        params.put("jyuserid", "" + targetUserData.getData().getId());
        PostRequest muteRequest = EasyHttp.post(url)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        muteRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String resultMSG) {
                try {
                    JSONObject jsonObject = new JSONObject(resultMSG);
                    if (jsonObject.getInt("code") == 0 && userSettingPopup != null) {
                        userSettingPopup.dismiss();
                    }
                    com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /*
     * 拉黑
     * */
    private void blockUser(String userId) {
        // Blacklists the user in this room; on code 0 the user card closes, and the server's msg
        // is shown either way.
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        params.put("lhuserid", String.valueOf(userId));
        showLoading();
        PostRequest blockRequest = EasyHttp.post(BaseNetWorkAllApi.APP_roomlahei)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        blockRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String resultMSG) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(resultMSG);
                    if (jsonObject.getInt("code") == 0 && userSettingPopup != null) {
                        userSettingPopup.dismiss();
                    }
                    com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    /*
     * 加入粉丝团
     * */
    void joinFanClub() {
        // Requests fan club membership for this room; on code 0 the fan club popup closes, and the
        // server's msg is shown either way.
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        showLoading();
        PostRequest joinRequest = EasyHttp.post(BaseNetWorkAllApi.APP_joinTheFanClub)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        joinRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String resultMSG) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(resultMSG);
                    if (jsonObject.getInt("code") == 0 && fansClubPopup != null) {
                        fansClubPopup.dismiss();
                    }
                    com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }
}
