/*
 * Runs the host side of a video live room. initData reads the login code, room ID and numeric room
 * code, starts a room-details request, and sets up chat input, danmaku, the message list and a
 * handler loop that polls the online count every 30 seconds. initView wires the audio and beauty
 * panels, the three link-mic video slots and the PK host picker, then starts the camera preview.
 * LiveRoomManager reports link-mic, PK and chat events through the RoomEventListener methods, and
 * incoming JSON is parsed into MessageDataBean entries appended to messageList. Outgoing chat,
 * emoji, notices and room settings are serialized with Gson and sent as group messages, and most
 * of them enter the local list only after a zero result code. Leaving goes through minimizeRoom on
 * the back key and exitRoom in onDestroy.
 */
package com.torteren.secondmoveliveproject.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.torteren.secondmoveliveproject.TXLive.LiveHelper;
import com.torteren.secondmoveliveproject.TXLive.emoji.IMSendEmojiFragment;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.LiveRoomManager;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.RoomEventListener;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomCreateInfo;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomInfo;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomMemberInfo;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.anchor.AnchorPKSelectView;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.InputDialog;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.danmaku.DanmakuManager;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video.LinkMicVideoManager;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.torteren.secondmoveliveproject.activity.videolive.DrawaLotteryActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomAdminAllListActivity;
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
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.demo1.beauty.model.ItemInfo;
import com.tencent.liteav.demo1.beauty.model.TabInfo;
import com.tencent.liteav.demo1.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import master.flame.danmaku.a.f;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//主版主视频直播房间
public class VideoLiveRoomMasterActivity extends BaseActivity implements RoomEventListener,
        InputDialog.ChatInputListener {
    /**
     * Limit counted in UTF-8 bytes, not characters, and checked in sendTextMessage. A three-byte
     * character such as a CJK letter uses three units: 53 of them give 159 bytes and pass, while
     * 54 give 162 bytes and are rejected with a toast.
     */
    private static final int TEXT_MAX_LENGTH = 160;
    //最小化后需要切回前台的任务ID
    public static int frontTaskId = Integer.MIN_VALUE;

    @BindView(R.id.tv_RoomID)
    TextView tv_RoomID;
    @BindView(R.id.rl_qiehuanSXT)
    RelativeLayout rl_qiehuanSXT;//切换摄像头的点击

    @BindView(R.id.room_heard_imageview)
    SimpleDraweeView room_heard_imageview;//头像
    @BindView(R.id.tv_room_Name)
    TextView tv_room_Name;//用户名字
    @BindView(R.id.tv_RoomSC)
    TextView tv_RoomSC;//送出的礼物收入
    @BindView(R.id.tv_RoomPeopleNum)
    TextView tv_RoomPeopleNum;//显示直播间人数
    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;//IM消息列表
    @BindView(R.id.btn_beauty_before_live)
    ImageView btn_beauty_before_live;//美颜效果
    @BindView(R.id.btn_audio_ctrl)
    ImageView btn_audio_ctrl;//音效点击
    @BindView(R.id.tv_RoomLK)
    TextView tv_RoomLK;
    @BindView(R.id.btn_gift)
    ImageView btn_gift;//礼物按钮的点击
    @BindView(R.id.btn_mic)
    ImageView btn_mic;//闭麦按钮的点击
    @BindView(R.id.anchor_danmaku_view)
    f mDanmuView;
    @BindView(R.id.anchor_pk_select_view)
    AnchorPKSelectView mViewPKAnchorList;
    @BindView(R.id.pk_container)
    RelativeLayout mPKContainer;
    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing; //直播间的背景图
    @BindView(R.id.rl_PiaoPingLayout)
    RelativeLayout rl_PiaoPingLayout; //飘屏礼物view
    @BindView(R.id.rl_joinRoom)
    RelativeLayout rl_joinRoom; //入场飘屏view
    @BindView(R.id.rl_roomBG)
    RelativeLayout rl_roomBG; //直播间背景
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;//svga礼物view
    /**
     * Shared manager obtained in initData and used for every camera, stream, link-mic, PK and
     * group-message call. onCreate and initView dereference it, so initData must have assigned it
     * before they run.
     */
    protected LiveRoomManager roomManager;
    /**
     * Chat input dialog. Its listener is this activity, so sendTextMessage receives the text the
     * host types.
     */
    protected InputDialog inputDialog; //发送消息框
    /**
     * Created in initData and bound to mDanmuView. It shows the host's own custom-style messages
     * at once and the type-5 messages that reach onDanmuMessageReceived.
     */
    private DanmakuManager danmuHelper; //弹幕
    /**
     * Starts as an empty bean, so the roomData != null checks below pass unless something assigns
     * null later. Reads through getData() still depend on the details response having filled the
     * bean.
     */
    VoiceRoomDataBean roomData = new VoiceRoomDataBean();
    /**
     * Set to true in createRoom before the room is created, and never reset in this class.
     */
    protected boolean roomStarted = false;
    /**
     * Cleared in onCreate and again in exitRoom. No line in this class sets it to true.
     */
    protected boolean roomActive = false;
    /**
     * Bound to the main looper, so the request dialogs posted from room callbacks are built and
     * shown on the UI thread. Their delayed dismiss runnables are cleared with everything else in
     * onDestroy.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the member last looked up through lookUserInfo. The profile popup and muteUser read
     * it, so it has to be filled before showUserSettingPopup runs.
     */
    RoomUserDataBean userData = new RoomUserDataBean();
    /**
     * The host's login code from preferences, or an empty string. It is compared with sender codes
     * to skip the host's own messages, parsed as an int by createRoom, and used as the publish ID
     * in startLiveStream.
     */
    protected String loginCode;
    IM1V1GiftFragment giftFragment;
    /**
     * Server-side room ID taken from the intent. Every request concatenates it with "", so a
     * missing extra is sent as the text "null".
     */
    String userRoomId;//给我分配的房间ID
    /**
     * Numeric room code from the intent. initView parses it with Integer.parseInt, so a missing or
     * non-numeric value throws NumberFormatException there. minimizeRoom passes it on unchanged.
     */
    private String tengxunCode;
    /**
     * Constructed without a looper, so it binds to the looper of the thread that creates the
     * activity. It runs the online-count polling loop and is also handed to MessageAdapter.
     */
    private Handler handler = new Handler() {

        @Override
        public final void handleMessage(Message message) {

            super.handleMessage(message);
            int i = message.what;
            // 65537 is the only message code this handler acts on. Each time it arrives, the
            // handler drops pending items, polls the count and re-posts the same code 30000 ms
            // later. After the first post in initData this repeats every 30 seconds until
            // onDestroy empties the queue.
            if (i == 65537) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(65537);
                }
                //获取直播间人数
                getOnlineNumber();
                handler.sendEmptyMessageDelayed(65537, 30000);
            }

        }
    };
    /**
     * Backing list shared with messageAdapter. addMessage trims it and appends on the UI thread,
     * while onMessageReceived and the notice branch of onMessageEvent append to it directly.
     */
    protected List<RoomMessageDataBean.MessageDataBean> messageList;
    protected MessageAdapter messageAdapter;
    /**
     * Each open of the profile popup inflates a new view and overwrites these fields. The fans and
     * follow text views therefore always point at the most recently shown popup.
     */
    PopupWindow userSettingPopup;
    TextView fansCountText, followButton;
    View userSettingView;
    // 底部弹出式pop布局
    PopupWindow rightMorePopup;
    private View rightMoreView;
    /**
     * Replaced on every tap of the notice button, like the other popup fields.
     */
    PopupWindow announcementPopup;
    private View announcementView;
    @BindView(R.id.anchor_audio_panel)
    AudioEffectPanel mPanelAudioControl;
    @BindView(R.id.beauty_panel)
    BeautyPanel mPanelBeautyControl;
    @BindView(R.id.video_view_anchor)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.video_view_link_mic_1)
    TCVideoView video_view_link_mic_1;
    @BindView(R.id.video_view_link_mic_2)
    TCVideoView video_view_link_mic_2;
    @BindView(R.id.video_view_link_mic_3)
    TCVideoView video_view_link_mic_3;

    /**
     * Hands out one of the three TCVideoView slots per remote user in onRemoteUserJoined and takes
     * it back in recycleVideoView when that user leaves.
     */
    private LinkMicVideoManager linkMicViews;
    /**
     * Player view currently being moved between the first link slot and mPKContainer during PK
     * transitions. It is reset to null after being moved back.
     */
    private TXCloudVideoView playerVideo;
    /**
     * Last roomStatus seen in onLinkMicStateChanged. Status 3 is the PK layout: there the first
     * slot's player lives in mPKContainer and the loading indicators are skipped.
     */
    private int linkMicState = 0;
    /**
     * IDs of linked remote users, added on join and removed on leave. Its size caps link-mic
     * requests at three. add does not check for duplicates, so an ID reported twice counts twice,
     * and remove drops only one copy.
     */
    private List<String> linkUserIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(VideoLiveRoomMasterActivity.this)) {
            EventBus.getDefault().register(VideoLiveRoomMasterActivity.this);
        }
        //添加到集合便于退出登录全部退出
        BaseAppLication.addDestoryActivity(VideoLiveRoomMasterActivity.this, "VideoMasterRoom");
        // Uses roomManager, so this line needs initData to have assigned it already. The beauty
        // panel then drives the manager's beauty settings.
        mPanelBeautyControl.setBeautyManager(roomManager.getBeautyManager());
        roomActive = false;
    }


    @Override
    public int getLayoutId() {
        return (R.layout.activity_vidoe_live_master);
    }

    /**
     * Order matters here. roomManager, the input dialog, the danmaku manager and the adapter are
     * all created here, and initView and onCreate use them later.
     */
    @Override
    public void initData() {
        statusbar(true);
        //当前登陆的用户ID
        loginCode = SharedPreferencesUtils.getString(VideoLiveRoomMasterActivity.this, "logincode", "");
        //拿到上一个页面传过来的房间ID
        userRoomId = getIntent().getStringExtra("userRoomId");
        //主播拿到腾讯直播间标识码
        tengxunCode = getIntent().getStringExtra("tengxunCode");
        roomManager = LiveRoomManager.sharedInstance(this);
        //发送聊天消息
        inputDialog = new InputDialog(this, R.style.TRTCVoiceRoomInputDialog);
        // Registers this activity as the dialog's listener; sendTextMessage then receives the
        // typed text and the danmaku flag.
        inputDialog.chatInputListener = this;
        //弹幕
        danmuHelper = new DanmakuManager(this);
        danmuHelper.setDanmakuView(mDanmuView);
        //接受到的消息列表
        messageList = new ArrayList<>();
        // The adapter gets the same handler that runs the polling loop, plus the shared message
        // list. Changes to messageList need notifyDataSetChanged to show.
        messageAdapter = new MessageAdapter(this, messageList, handler);
        //开始定时刷新房间内用户数
        handler.sendEmptyMessageDelayed(65537, 30 * 1000);
        // Mirrors the local preview before any stream starts.
        roomManager.setMirror(true);
        // Shows the loading state, then posts the room ID to the details endpoint with token and
        // timestamp. RoomInfoCallback handles the result; no later line here depends on it
        // finishing first.
        showLoading();
        //获取直播间详情数据
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail)
                .params("roomid", "" + userRoomId).accessToken(true).timeStamp(true)
                .execute(new RoomInfoCallback(this));


    }


    /**
     * Needs messageAdapter, roomManager and tengxunCode, all set in initData, so initData must run
     * first.
     */
    @Override
    public void initView() {
        // Host layout: the mic, beauty and audio buttons are shown, and gift and tv_RoomLK are
        // hidden. The mic starts selected, which btn_mic reads as audio on.
        btn_mic.setVisibility(View.VISIBLE);
        btn_mic.setSelected(true);//默认麦克风打开
        btn_beauty_before_live.setVisibility(View.VISIBLE);
        btn_audio_ctrl.setVisibility(View.VISIBLE);
        tv_RoomLK.setVisibility(View.GONE);
        btn_gift.setVisibility(View.GONE);
        /**
         * 点击某条消息弹窗
         */
        messageAdapter.listener = new MessageAdapter.ItemClickListener() {
            // Only entries with a non-empty sender code and type 1 (chat) or type 8 (animated
            // emoji) open a profile lookup, and the host's own entries are skipped. Clicking a
            // join notice of type 3 or a gift line of type 13 therefore does nothing.
            @Override
            public void onItemClick(int position) {
                if (messageList != null) {
                    RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
                    bean = messageList.get(position);
                    if (bean != null) {
                        //校验当前点击的消息是否可以
                        if (bean.getTXuserId() != null && !bean.getTXuserId().equals("")) {
                            if (bean.getMessageType() == 1 || bean.getMessageType() == 8) {//IM消息普通消息1 动画消息8
                                if (!bean.getTXuserId().equals(loginCode)) {
                                    lookUserInfo(bean.getTXuserId());
                                }

                            }

                        }
                    }
                }

            }
        };

        recy_IM_View.setLayoutManager(new LinearLayoutManager(this));
        recy_IM_View.setAdapter(messageAdapter);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        // The audio panel drives the manager's audio effect settings. Its hide listener and the
        // beauty listener below return false or do nothing, so the panels' default handling
        // applies.
        mPanelAudioControl.setAudioEffectManager(roomManager.getAudioEffectManager());
        mPanelAudioControl.initPanelDefaultBackground();
        mPanelAudioControl.setOnAudioEffectPanelHideListener(new AudioEffectPanel.OnAudioEffectPanelHideListener() {

            @Override
            public void onClosePanel() {
            }
        });
        mPanelBeautyControl.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {

            @Override
            public boolean onClick(TabInfo tabInfo, int tabIndex, ItemInfo itemInfo, int itemIndex) {
                return false;
            }

            @Override
            public boolean onLevelChanged(TabInfo tabInfo, int tabIndex, ItemInfo itemInfo, int itemIndex,
                                          int beautyLevel) {
                return false;
            }

            @Override
            public void onTabChange(TabInfo tabInfo, int tabIndex) {
            }

            @Override
            public boolean onClose() {
                return false;
            }
        });
        List<TCVideoView> videoViewList = new ArrayList<>();
        videoViewList.add(video_view_link_mic_1);
        videoViewList.add(video_view_link_mic_2);
        videoViewList.add(video_view_link_mic_3);
        // The three slots are passed in order, so slot 1 is the one that onLinkMicStateChanged
        // moves in and out of the PK container.
        linkMicViews = new LinkMicVideoManager(videoViewList, new TCVideoView.VideoViewListener() {
            @Override
            public void onKickUser(String userId) {
                // Kicking is fire-and-forget: the result is ignored. The slot is freed only when
                // the manager later reports onRemoteUserLeft.
                if (userId != null) {
                    // 踢他下麦
                    roomManager.kickUserOffMic(userId, new GroupMessenger.RoomCallback() {
                        @Override
                        public void onResult(int code, String desc) {
                        }
                    });
                }
            }
        });
        // Tells the PK picker which room is the host's own, using the numeric code from the
        // intent.
        mViewPKAnchorList.setSelfRoomId(Integer.parseInt(tengxunCode));
        mViewPKAnchorList.setOnPKSelectedCallback(new AnchorPKSelectView.PkSelectListener() {
            @Override
            public void onPkSelected(final RoomInfo pkInfo) {
                // Hides the list before sending the PK request. Any non-zero result shows a
                // refusal toast naming the chosen room's owner, and success leaves the rest to the
                // PK callbacks.
                mViewPKAnchorList.setVisibility(View.GONE);
                roomManager.requestRoomPk(pkInfo.roomId,
                        pkInfo.ownerId, new GroupMessenger.RoomCallback() {
                            @Override
                            public void onResult(int code, String desc) {
                                if (code != 0) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(code);
                                    sb.append("====");
                                    sb.append(desc);
                                    com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.trtcliveroom_tips_refuse_link_mic, pkInfo.ownerName));
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {
            }
        });

        mTXCloudVideoView.setVisibility(View.VISIBLE);
        // Starts local preview into the main video view before any room is created or published.
        roomManager.startCameraPreview(mTXCloudVideoView, null);

    }

    @OnClick(R.id.rl_qiehuanSXT)
    public void rl_qiehuanSXT() {
        if (roomManager != null) {
            roomManager.switchCamera();
        }
    }


    /**
     * Toggles only the beauty panel. Unlike the audio button, it does not hide the other panels.
     */
    @OnClick(R.id.btn_beauty_before_live)
    public void btn_beauty_before_live() {
        if (mPanelBeautyControl.isShown()) {
            mPanelBeautyControl.setVisibility(View.GONE);
        } else {
            mPanelBeautyControl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opening the audio panel also hides the beauty panel and the PK list, so only one bottom
     * panel shows. Closing also calls hideAudioPanel, which keeps the panel's own state in line
     * with its visibility.
     */
    @OnClick(R.id.btn_audio_ctrl)
    public void btn_audio_ctrl() {
        if (mPanelAudioControl.isShown()) {
            mPanelAudioControl.setVisibility(View.GONE);
            mPanelAudioControl.hideAudioPanel();
        } else {
            mPanelAudioControl.setVisibility(View.VISIBLE);
            mPanelAudioControl.showAudioPanel();
            mPanelBeautyControl.setVisibility(View.GONE);
            mViewPKAnchorList.setVisibility(View.GONE);
        }
    }


    /**
     * Moves the first slot's player only when the status changes into or out of 3. For example, 0
     * to 3 moves it into mPKContainer, and 3 to 0 moves it back and refreshes the slots. 3 to 3 or
     * 0 to 1 moves nothing.
     */
    @Override
    public final void onLinkMicStateChanged(RoomInfo stateInfo) {
        int prevState = linkMicState;
        linkMicState = stateInfo.roomStatus;

        // 离开PK状态，把画面放回连麦窗口
        if (prevState == 3
                && linkMicState != 3) {
            TCVideoView videoView = linkMicViews.getFirstVideoView();
            playerVideo = videoView.getPlayerVideo();
            // Moves the player back only if the PK container still has a child. The view is
            // removed from the container before it is added to the slot, because Android rejects
            // adding a view that already has a parent.
            if (mPKContainer.getChildCount() != 0) {
                mPKContainer.removeView(playerVideo);
                videoView.addView(playerVideo);
                linkMicViews.refreshLayout();
                playerVideo = null;
            }
            // 进入PK状态，把画面移到PK容器
        } else if (linkMicState == 3 && prevState != 3) {
            TCVideoView videoView = linkMicViews.getFirstVideoView();
            // Clears the slot's state first, then detaches the player so it can be added to the PK
            // container.
            videoView.clearState();
            playerVideo = videoView.getPlayerVideo();
            videoView.removeView(playerVideo);
            mPKContainer.addView(playerVideo);
        }
    }


    /**
     * Records the user, claims a free slot, hides the room background image and starts pulling the
     * stream into that slot. The loading indicator starts, and stops on a zero result, only
     * outside the PK state. A failed play leaves it running.
     */
    @Override
    public final void onRemoteUserJoined(String userId) {
        linkUserIds.add(userId);
        final TCVideoView linkView = linkMicViews.applyVideoView(userId);
        if (linkMicState != 3) {
            linkView.startLoading();
        }
        iv_roonBeijing.setVisibility(View.GONE);
        roomManager.startPlay(userId, linkView.getPlayerVideo(),
                new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String desc) {
                        if (code == 0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(userId);

                            if (linkMicState != 3) {
                                linkView.stopLoading(true);
                            }
                        }
                    }
                });
    }

    /**
     * The builder is created immediately, but the decision runs on the main thread. With three or
     * more linked users the request is refused with the limit message and no dialog appears.
     * Otherwise the dialog shows until a button is pressed or the timeout passes.
     */
    @Override
    public final void showLinkMicRequestDialog(final RoomMemberInfo member, final int timeout) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(R.string.trtcliveroom_tips)
                .setMessage(getString(R.string.trtcliveroom_request_link_mic, member.userName))
                .setPositiveButton(R.string.trtcliveroom_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        roomManager.responseLinkMic(member.userId, true, "");
                    }
                })
                .setNegativeButton(R.string.trtcliveroom_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        roomManager.responseLinkMic(member.userId, false, getString(R.string.trtcliveroom_anchor_refuse_link_request));
                        dialogInterface.dismiss();
                    }
                });

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {

                // Uses the count at the moment the runnable runs, not at the moment the request
                // arrived. For example, with three linked users, a fourth request is refused
                // without asking the host.
                if (linkUserIds.size() >= 3) {
                    roomManager.responseLinkMic(member.userId, false, getString(R.string.trtcliveroom_warning_link_user_max_limit));
                } else {
                    final AlertDialog dlg = builder.create();
                    // Overrides the builder's cancelable setting, so neither Back nor an outside
                    // touch closes the dialog. The host either answers or waits out the timeout,
                    // and a timeout only dismisses the dialog without sending any response.
                    dlg.setCancelable(false);
                    dlg.setCanceledOnTouchOutside(false);
                    dlg.show();
                    // 超时自动关闭弹窗
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dlg.dismiss();
                        }
                    }, timeout);
                }
            }
        });
    }

    /**
     * Hides the room background layout, forgets the user, stops pulling their stream, then returns
     * their slot. That frees a place under the three-user limit for later requests.
     */
    @Override
    public final void onRemoteUserLeft(String userId) {
        rl_roomBG.setVisibility(View.GONE);
        linkUserIds.remove(userId);
        //下麦后停止拉流
        roomManager.stopPlay(userId);
        linkMicViews.recycleVideoView(userId);
    }

    @Override
    public final void onUserLinkStopped(RoomMemberInfo userInfo) {
    }

    /**
     * A touch whose raw screen Y is above a visible panel's top hides that panel, so tapping the
     * video area closes the audio, PK and beauty panels. The event is still dispatched normally
     * afterwards, so the tapped view also gets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mPanelAudioControl != null && mPanelAudioControl.getVisibility() != View.GONE
                && event.getRawY() < mPanelAudioControl.getTop()) {
            mPanelAudioControl.setVisibility(View.GONE);
            mPanelAudioControl.hideAudioPanel();
        }
        if (mViewPKAnchorList != null && mViewPKAnchorList.getVisibility() != View.GONE
                && event.getRawY() < mViewPKAnchorList.getTop()) {
            mViewPKAnchorList.setVisibility(View.GONE);
        }
        if (mPanelBeautyControl != null && mPanelBeautyControl.getVisibility() != View.GONE
                && event.getRawY() < mPanelBeautyControl.getTop()) {
            mPanelBeautyControl.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Acts only when the member entering is the logged-in host. If the room's entry-notice flag is
     * 1, it sends a type-3 join message, adds it locally after success and queues the join banner.
     * Independently, it sends a type-14 mount message carrying the room's default mount, unless
     * that value is empty.
     */
    @Override
    public final void onSelfEnterRoom(RoomMemberInfo userInfo) {
        if (userInfo.userId.equals(loginCode)) {
            if (roomData != null) {
                //入场提示
                if (roomData.getData().getIntoroomstate() == 1) {
                    //入场提示
                    RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
                    bean.setMessage("加入直播间");//消息内容
                    bean.setPic("" + userDataBean.pic);//消息头像  用户头像
                    bean.setUserid("" + userDataBean.userId);//消息用户的ID
                    bean.setMessageType(3);//消息类型
                    bean.setName("" + userDataBean.nick);//消息用户昵称
                    bean.setTXuserId("" + loginCode);//消息用户的腾讯云code
                    bean.setMaiId("");//麦位置信息
                    if (roomData != null) {
                        bean.setIsfensi("" + roomData.getData().getIsfensi());//是否是粉丝
                        bean.setRoomrole("" + roomData.getData().getRoomrole());//直播间角色
                    }
                    bean.setNobilityPic("" + userDataBean.medal);//勋章
                    bean.setSex("" + userDataBean.sex);//性别
                    bean.setName("" + userDataBean.nick);//用户昵称
                    // The join entry is serialized before sending, and the same bean object is
                    // added to the list in the success callback through addMessage, which switches
                    // to the UI thread.
                    String dataMsg = new Gson().toJson(bean);
                    roomManager.sendGroupMessage(dataMsg, new GroupMessenger.RoomCallback() {
                        @Override
                        public void onResult(int code, String desc) {
                            if (code == 0) {
                                addMessage(bean);
                            } else {
                                Log.e("==发送消息失败==", code + "==加入房间==" + desc);
                            }
                        }

                    });
                    //入场文字动画
                    new JoinRoomAnimator("" + userDataBean.nick)
                            .setPriority(AnimPriority.DEFAULT)
                            .schedule();

                }


                //坐骑特效消息
                RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
                // The mount message has no text of its own: its message field carries the mount
                // effect name. Receivers read that field in onMessageReceived to play the effect,
                // and it is never added to the host's own list.
                bean.setPic("" + userDataBean.pic);//消息头像  用户头像
                bean.setUserid("" + userDataBean.userId);//消息用户的ID
                bean.setMessageType(14);//消息类型
                bean.setName("" + userDataBean.nick);//消息用户昵称
                bean.setTXuserId("" + loginCode);//消息用户的腾讯云code
                bean.setNobilityPic("" + userDataBean.medal);//勋章
                bean.setMaiId("");//麦位
                if (roomData != null) {
                    bean.setMessage("" + roomData.getData().getDefaultzuoqi());//消息内容
                    bean.setIsfensi("" + roomData.getData().getIsfensi());//是否是粉丝
                    bean.setRoomrole("" + roomData.getData().getRoomrole());//直播间角色
                }
                bean.setSex("" + userDataBean.sex);//性别
                bean.setName("" + userDataBean.nick);//用户昵称
                String dataMsg = new Gson().toJson(bean);
                if (roomData != null) {
                    // The send is skipped when the default mount is an empty string, so rooms
                    // without a mount broadcast nothing.
                    if (!roomData.getData().getDefaultzuoqi().equals("")) {
                        roomManager.sendGroupMessage(dataMsg, new GroupMessenger.RoomCallback() {
                            @Override
                            public void onResult(int code, String desc) {
                                if (code != 0) {
                                    Log.e("==发送消息失败==", code + "==加入房间==" + desc);
                                }

                            }

                        });
                    }

                }

            }
        }
    }

    /**
     * 发送消息
     */
    @Override
    public final void sendTextMessage(final String content, boolean isCustomStyle) {
        // Empty text is dropped silently. Length is checked in UTF-8 bytes, not characters,
        // against TEXT_MAX_LENGTH.
        if (content.length() == 0) {
            return;
        }

        byte[] byteContent = content.getBytes(StandardCharsets.UTF_8);
        if (byteContent.length > TEXT_MAX_LENGTH) {
            Toast.makeText(VideoLiveRoomMasterActivity.this, R.string.trtcliveroom_tips_input_content, Toast.LENGTH_SHORT).show();
            return;
        }
        RoomMessageDataBean.MessageDataBean bean;
        // In custom style the danmaku is shown locally at once and also sent as a custom message
        // of type "5", which onDanmuMessageReceived turns into a danmaku on other clients. The
        // ordinary chat message below is sent as well, so the text also appears in the chat list.
        if (isCustomStyle) {
            if (danmuHelper != null) {
                danmuHelper.addDanmu(userDataBean.pic, userDataBean.nick, content);

            }
            // 自定义弹幕使用单独的消息类型发送
            roomManager.sendCustomMessage("5", content, new GroupMessenger.RoomCallback() {
                @Override
                public void onResult(int code, String desc) {
                }
            });
        }
        // Builds a type-1 chat entry from the host's profile and the room's fan and role values.
        // The list handler uses this type to allow profile clicks.
        bean = new RoomMessageDataBean.MessageDataBean();
        bean.setMessage(String.valueOf(content));//消息内容
        bean.setPic("" + userDataBean.pic);//消息头像  用户头像
        bean.setUserid("" + userDataBean.userId);//消息用户的ID
        bean.setMessageType(1);//消息类型 1消息
        if (roomData != null) {
            bean.setIsfensi("" + roomData.getData().getIsfensi());//是否是粉丝
            bean.setRoomrole("" + roomData.getData().getRoomrole());//直播间角色
        }
        bean.setNobilityPic("" + userDataBean.medal);//勋章
        bean.setName("" + userDataBean.nick);//用户昵称
        bean.setTXuserId("" + loginCode);//消息用户的腾讯云code
        bean.setSex("" + userDataBean.sex);//性别
        String dataMsg = new Gson().toJson(bean);

        roomManager.sendGroupMessage(dataMsg, new GroupMessenger.RoomCallback() {
            @Override
            public void onResult(int code, String desc) {
                // The chat joins the local list only after a zero result. On failure it logs and
                // toasts, and the host's message does not appear.
                if (code == 0) {
                    addMessage(bean);
                } else {
                    Log.e("==发送消息失败==", code + "==加入房间==" + desc);
                    com.blankj.utilcode.util.ToastUtils.showShort("发送失败！");
                }
            }
        });
    }

    /**
     * 加入消息列表
     *
     * @param bean
     */
    void addMessage(RoomMessageDataBean.MessageDataBean bean) {
        // Posted to the UI thread so room callbacks on any thread can call it. Once the list holds
        // more than 1000 entries, the oldest are removed until 900 remain. For example, a call
        // with 1001 entries trims to 900 and then adds one, leaving 901.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageList.size() > 1000) {
                    while (messageList.size() > 900) {
                        messageList.remove(0);
                    }
                }
                messageList.add(bean);
                messageAdapter.notifyDataSetChanged();
                recy_IM_View.smoothScrollToPosition(messageAdapter.getItemCount());
            }
        });
    }

    /**
     * Text containing "code" is treated as a server payload and read as JSON with an integer code.
     * Only code 20, a gift broadcast, is handled; other codes are ignored. All other text is
     * parsed as a MessageDataBean. Parse errors are caught and printed, so malformed input is
     * dropped.
     */
    @Override
    public final void onMessageReceived(String message, final RoomMemberInfo userInfo) {

        if (message.contains("code")) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                int aInt = jsonObject.getInt("code");
                Gson gson = new Gson();
                if (aInt == 20) { //飘屏礼物
                    List<RoomRecePtionServerGifsBean.DataBean> dataBeanList = gson.fromJson(message, RoomRecePtionServerGifsBean.class).getData();
                    // An empty data list is ignored, and only the first gift entry is animated and
                    // recorded.
                    if (dataBeanList.size() > 0) {

                        RoomRecePtionServerGifsBean.DataBean dataBean = dataBeanList.get(0);
                        new GiftPiaoPingAnimator(dataBean)
                                .setPriority(AnimPriority.DEFAULT)
                                .schedule();
                        String GiftTexiao = dataBean.getGiftTexiao();//礼物特效
                        // The local file name comes from the effect URL. If the file is missing, a
                        // download starts and nothing plays this time. If it exists, it plays only
                        // when the room's gift effect switch is 1 and the shared canPlayGift flag
                        // is true. The flag is cleared here before playing.
                        String localPath = BaseConstants.Save_gift_path + ImageFileUtils.getFileName(GiftTexiao);
                        boolean fileExists = ImageFileUtils.fileExists(localPath);
                        new StringBuilder("===").append(fileExists).append("==").append(GiftTexiao);
                        if (!fileExists) {//不存在本地文件就下载
                            onDownloadGifsFile(String.valueOf(GiftTexiao));
                        } else {//存在本地文件就直接加载
                            //是否开启了礼物特效
                            if (roomData.getData().getGifteffects() == 1) {

                                if (BaseAppLication.canPlayGift) {
                                    BaseAppLication.canPlayGift = false;
                                    rl_svgaLayout.removeView(getGiftTopViewNew());//先删除之前的View
                                    rl_svgaLayout.addView(getGiftTopViewNew());//再添加一次view
                                    getGiftTopViewNew()
                                            .showGiftFile(GiftTexiao, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(GiftTexiao));
                                }

                            }

                        }

                        //消息文字是序列化后的动画效果信息
                        RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
                        bean.setMessage(String.valueOf(new Gson().toJson(dataBean)));//消息内容
                        bean.setPic("");//消息头像
                        bean.setUserid("");//消息用户的ID
                        bean.setMessageType(13);//消息类型
                        bean.setName("");//消息昵称
                        bean.setTXuserId("");//消息用户的腾讯云code
                        bean.setSex("");//性别
                        messageList.add(bean);
                        recy_IM_View.smoothScrollToPosition(messageAdapter.getItemCount());
                        messageAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();

            }
        } else {

            try {
                //json字符串解析成实体类
                RoomMessageDataBean.MessageDataBean bean = new Gson().fromJson(message, RoomMessageDataBean.MessageDataBean.class);
                // Type 14 plays the mount effect named in the message with the same
                // download-or-play rule as gifts, but without the effect switch or canPlayGift.
                // Type 3 also queues the join banner. Every type other than 14 goes into the chat
                // list through addMessage.
                if (bean != null) {
                    //坐骑特效
                    if (bean.getMessageType() == 14) {
                        if (bean.getMessage() != null && !bean.getMessage().equals("")) {
                            String GiftTexiao = bean.getMessage();
                            String localPath = BaseConstants.Save_gift_path + ImageFileUtils.getFileName(GiftTexiao);
                            boolean fileExists = ImageFileUtils.fileExists(localPath);
                            new StringBuilder("===").append(fileExists).append("==").append(GiftTexiao);
                            if (!fileExists) {//不存在本地文件就下载
                                onDownloadGifsFile(String.valueOf(GiftTexiao));
                            } else {//存在本地文件就直接加载
                                rl_svgaLayout.removeView(getGiftTopViewNew());//先删除之前的View
                                rl_svgaLayout.addView(getGiftTopViewNew());//再添加一次view
                                getGiftTopViewNew()
                                        .showGiftFile(GiftTexiao, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(GiftTexiao));
                            }
                        }

                        //入场飘屏文字
                    } else if (bean.getMessageType() == 3) {
                        new JoinRoomAnimator("" + bean.getName())
                                .setPriority(AnimPriority.DEFAULT)
                                .schedule();
                        String sss = new Gson().toJson(bean);
                        addMessage(bean);
                    } else {
                        String sss = new Gson().toJson(bean);
                        addMessage(bean);
                    }


                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }


        }


    }

    /**
     * 入场飘屏动画
     */
    final class JoinRoomAnimator extends AnimationTask {

        /**
         * Nickname shown by the join banner. The caller prefixes it with "", so a null name shows
         * as "null".
         */
        private String nickName;

        public JoinRoomAnimator(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Adds the join banner view and starts its animation. onEnd removes whatever
         * getJoinRoomiaoPingViewNew returns, so that getter has to return the same view both times
         * for the banner to be detached.
         */
        @Override
        public final void onStart() {
            super.onStart();
            rl_joinRoom.addView(getJoinRoomiaoPingViewNew());
            getJoinRoomiaoPingViewNew().showUserJoin(nickName);

        }


        @Override
        public final void onEnd() {
            super.onEnd();
            rl_joinRoom.removeView(getJoinRoomiaoPingViewNew());
        }
    }

    /**
     * 礼物飘屏动画
     */
    final class GiftPiaoPingAnimator extends AnimationTask {

        /**
         * Gift data passed to the broadcast banner in onStart.
         */
        private RoomRecePtionServerGifsBean.DataBean giftData;

        public GiftPiaoPingAnimator(RoomRecePtionServerGifsBean.DataBean data) {
            this.giftData = data;
        }

        /**
         * Attaches the gift banner and shows the gift. onEnd detaches the view from the same
         * getter, so that getter has to return the same instance both times.
         */
        @Override
        public final void onStart() {
            super.onStart();
            rl_PiaoPingLayout.addView(getGiftPiaoPingViewNew());
            getGiftPiaoPingViewNew().showGift(giftData);

        }


        @Override
        public final void onEnd() {
            super.onEnd();
            rl_PiaoPingLayout.removeView(getGiftPiaoPingViewNew());
        }
    }

    /**
     * 收到消息 属于IM消息
     *
     * @param messageType
     * @param message
     * @param userInfo
     */
    @Override
    public final void onDanmuMessageReceived(String messageType, final String message, final RoomMemberInfo userInfo) {

        // Integer.valueOf throws NumberFormatException on a non-numeric type. Only type 5 becomes
        // a danmaku, using the sender's avatar and name; other types are ignored.
        int mType = Integer.valueOf(messageType);
        if (mType == 5) {
            if (danmuHelper != null) {
                danmuHelper.addDanmu(userInfo.userAvatar, userInfo.userName, message);
            }
        }
    }


    /**
     * Selected means audio on. Turning it off mutes both the local mic and all remote audio, and
     * turning it on unmutes both, so the host also cannot hear linked users while muted.
     */
    @OnClick(R.id.btn_mic)
    public void btn_mic() {
        if (btn_mic.isSelected()) {
            btn_mic.setSelected(false);
            roomManager.muteLocalAudio(true);
            roomManager.muteAllRemoteAudio(true);
        } else {
            btn_mic.setSelected(true);
            roomManager.muteLocalAudio(false);
            roomManager.muteAllRemoteAudio(false);
        }

    }


    /**
     * Opens the fan club screen for this room as the host, identity "VideoMaster". The roomData
     * check passes whenever the field is non-null.
     */
    @OnClick(R.id.btn_fansClub)
    public void btn_fansClub() {
        if (roomData != null) {
            Intent intent = new Intent(VideoLiveRoomMasterActivity.this, RoomFansTuanActivity.class);
            intent.putExtra("identity", "VideoMaster");
            intent.putExtra("userRoomId", "" + userRoomId);
            startActivity(intent);
        }
    }

    /**
     * Opens the member list as the host with isSeat "No", for the same room ID.
     */
    @OnClick(R.id.ll_roomPeople)
    public void ll_roomPeople() {

        Intent intent = new Intent(VideoLiveRoomMasterActivity.this, RoomAdminAllListActivity.class);
        intent.putExtra("isSeat", "No");
        intent.putExtra("userRoomId", "" + userRoomId);
        intent.putExtra("identity", "VideoMaster");
        startActivity(intent);

    }

    /**
     * Opens the lottery screen as the host. No room ID is passed.
     */
    @OnClick(R.id.iv_choujiang)
    public void iv_choujiang() {
        startActivity(new Intent(VideoLiveRoomMasterActivity.this, DrawaLotteryActivity.class).
                putExtra("identity", "VideoMaster"));

    }

    /**
     * 表情面板
     */
    @OnClick(R.id.btn_emoji)
    public void btn_emoji() {
        // Shows the emoji picker. The chosen emoji comes back through EventBus as a
        // RoomEmojiSendEvent handled by onMessageEvent below.
        new IMSendEmojiFragment().show(getSupportFragmentManager());
    }

    /**
     * 发送表情，随机类表情先随机出结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomEmojiSendEvent event) {
        // The four game emoji files are replaced by a uniform random pick from their list; for
        // example, emoji_300.gif becomes one of six dice files. Other names pass through
        // unchanged. The pick happens before sending, so every receiver gets the same result.
        if (event != null) {
            List<String> touziList = Arrays.asList("touzi_emoji_301", "touzi_emoji_302", "touzi_emoji_303",
                    "touzi_emoji_304", "touzi_emoji_305", "touzi_emoji_306");
            List<String> maoxianList = Arrays.asList("damaoxian_emoji_301", "zhengxinhua_emoji_301");
            List<String> caiquanList = Arrays.asList("bu_emoji_303", "jiaodao_emoji_303", "shitou_emoji_303");
            List<String> shuziList = Arrays.asList("shuzi_emoji_301", "shuzi_emoji_302", "shuzi_emoji_303",
                    "shuzi_emoji_304", "shuzi_emoji_305", "shuzi_emoji_306", "shuzi_emoji_307", "shuzi_emoji_308");
            if (event.getFileName().equals("emoji_300.gif")) {
                event.setFileName(touziList.get(new Random().nextInt(touziList.size())));
            } else if (event.getFileName().equals("emoji_301.gif")) {
                event.setFileName(maoxianList.get(new Random().nextInt(maoxianList.size())));
            } else if (event.getFileName().equals("emoji_303.gif")) {
                event.setFileName(caiquanList.get(new Random().nextInt(caiquanList.size())));
            } else if (event.getFileName().equals("emoji_304.gif")) {
                event.setFileName(shuziList.get(new Random().nextInt(shuziList.size())));
            }
            Log.e("====biaoqing==", event.getFileName() + "==");
            String fileName = event.getFileName();
            // Sent as type 8, which receivers list as chat and which the list click handler treats
            // as clickable. EmojiSendCallback receives the result along with the bean.
            RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
            bean.setMessage(String.valueOf(fileName));//消息内容
            bean.setPic("" + userDataBean.pic);//消息头像  用户头像
            bean.setUserid("" + userDataBean.userId);//消息用户的ID
            bean.setMessageType(8);//消息类型 8动画
            if (roomData != null) {
                bean.setIsfensi("" + roomData.getData().getIsfensi());//是否是粉丝
                bean.setRoomrole("" + roomData.getData().getRoomrole());//直播间角色
            }
            bean.setNobilityPic("" + userDataBean.medal);//勋章
            bean.setName("" + userDataBean.nick);//用户昵称
            bean.setTXuserId("" + loginCode);//消息用户的腾讯云code
            bean.setMaiId("");//麦位
            bean.setSex("" + userDataBean.sex);//性别
            String dataMsg = new Gson().toJson(bean);
            roomManager.sendGroupMessage(dataMsg, new EmojiSendCallback(this, bean));
        }
    }

    /**
     * 点击消息发送
     */
    @OnClick(R.id.ll_SendImMsg)
    public void ll_SendImMsg() {
        // Stretches the input dialog to the full display width and asks for the soft keyboard to
        // be visible when it opens. This is reapplied on every tap.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = inputDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为全屏
        inputDialog.getWindow().setAttributes(p);
        inputDialog.setCancelable(true);
        inputDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
    }

    /**
     * 右下角更多
     */
    @OnClick(R.id.rl_rommRightMore)
    public void rl_rommRightMore() {
        // Each tap inflates a fresh bottom popup. Width -1 and height -2 are MATCH_PARENT and
        // WRAP_CONTENT. The window is dimmed to 0.6 alpha, and WindowAlphaResetListener runs on
        // dismiss.
        rightMoreView = View.inflate(VideoLiveRoomMasterActivity.this, R.layout.room_right_seting_layout, null);
        rightMorePopup = new PopupWindow(rightMoreView, -1, -2);//设置高度自适应
        rightMorePopup.setFocusable(true);
        rightMorePopup.setOutsideTouchable(true);
        rightMorePopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.6f;
        getWindow().setAttributes(attributes);
        // 设置弹窗消失监听
        rightMorePopup.setOnDismissListener(new WindowAlphaResetListener(this));

        //最小化
        rightMoreView.findViewById(R.id.tv_zuixiaohua).setOnClickListener(new LeaveRoomClickListener(this));

        //举报
        rightMoreView.findViewById(R.id.tv_RoomJvBao).setOnClickListener(new ReportRoomClickListener(this));

        //退出房间
        rightMoreView.findViewById(R.id.tv_exitRoom).setOnClickListener(new ExitRoomClickListener(this));

        //房间设置
        rightMoreView.findViewById(R.id.tv_RoomSetting).setOnClickListener(new RoomSettingClickListener(this));
        // Anchored at the bottom of the root layout rl_AllRoom. The minimize, report, exit and
        // settings items each get their own listener object holding this activity.
        rightMorePopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Same flow as the link-mic dialog but with no user limit. Accept and refuse send the matching
     * PK response. A timeout only dismisses the dialog and sends none.
     */
    @Override
    public final void showPkRequestDialog(final RoomMemberInfo member, final int timeout) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(R.string.trtcliveroom_tips)
                .setMessage(getString(R.string.trtcliveroom_request_pk, member.userName))
                .setPositiveButton(R.string.trtcliveroom_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        roomManager.responseRoomPk(member.userId, true, "");
                    }
                })
                .setNegativeButton(R.string.trtcliveroom_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        roomManager.responseRoomPk(member.userId, false, getString(R.string.trtcliveroom_anchor_refuse_pk_request));
                    }
                });

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                final AlertDialog dlg = builder.create();
                // Overrides the builder's cancelable setting, so the host must press a button or
                // wait out the timeout in milliseconds.
                dlg.setCancelable(false);
                dlg.setCanceledOnTouchOutside(false);
                dlg.show();
                // 超时自动关闭弹窗
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dlg.dismiss();
                    }
                }, timeout);
            }
        });
    }

    /**
     * PK start, PK end and link-mic end need no work here. The layout changes happen in
     * onLinkMicStateChanged.
     */
    @Override
    public final void onPkStarted() {
    }

    @Override
    public final void onPkEnded() {
    }


    @Override
    public final void onLinkMicEnded() {

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {
    }

    /**
     * Back does not close the room. It minimizes it, opens MainActivity and consumes the key so
     * the activity is not finished. Other keys get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            minimizeRoom();
            startActivity(new Intent(this, MainActivity.class));

            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    /**
     * 最小化直播间
     */
    public final void minimizeRoom() {
        // Posts an event describing this host video room: type 2, anchor true, close-float true,
        // both IDs and the cover image. Subscribers elsewhere can then react to the minimized
        // room.
        RoomMinimalityEvent event = new RoomMinimalityEvent();
        event.setCloseRoomFloat(true);
        event.setAnchor(true);
        event.setTengxunCode(tengxunCode);
        event.setRoomType(2);
        event.setUserRoomId(userRoomId);
        if (roomData != null) {
            event.setRoomImageFM("" + roomData.getData().getRoomimg());
        }
        EventBus.getDefault().post(event);
        // Sends the whole task to the back rather than finishing, so the stream keeps its state.
        // The static frontTaskId is brought forward only when it is positive, so its default
        // Integer.MIN_VALUE moves nothing.
        moveTaskToBack(true);
        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (frontTaskId > 0)
            mActivityManager.moveTaskToFront(frontTaskId, 0);
    }

    /**
     * 创建自定义视频房间
     */
    public final void createRoom() {
        // Sets the started flag and registers this activity as the listener before creating the
        // room, so callbacks raised during creation reach it. The room name and cover come from
        // roomData, which must already hold details.
        roomStarted = true;
        roomManager.setRoomEventListener(this);
        RoomCreateInfo info = new RoomCreateInfo();
        info.roomName = "" + roomData.getData().getNick();
        info.coverUrl = "" + roomData.getData().getPic();
        // Uses loginCode parsed as an int as the room ID, so an empty or non-numeric code throws
        // NumberFormatException. CreateRoomCallback receives the result.
        roomManager.createRoom(Integer.parseInt(loginCode), info,
                new CreateRoomCallback(this));

    }

    /**
     * 开启推流
     */
    protected final void startLiveStream() {
        // Prepares LiveHelper, sets audio quality 2 and then publishes under loginCode. The
        // publish result is ignored.
        LiveHelper.prepare();

        roomManager.setAudioQuality(2);

        roomManager.startPublish(loginCode, new GroupMessenger.RoomCallback() {
            @Override
            public void onResult(int code, String desc) {
            }
        });
    }


    /**
     * Clears the online flag and requests an exit without waiting for the result. It then detaches
     * this listener so no more room callbacks arrive, clears beauty, stops the camera, posts a
     * type-1 event with no float and finishes. onDestroy calls it, so it also runs when the
     * activity is destroyed by other means.
     */
    protected final void exitRoom() {
        BaseAppLication.getInstance().isOnline = false;
        rl_roomBG.setVisibility(View.GONE);
        roomManager.exitRoom(new GroupMessenger.RoomCallback() {
            @Override
            public void onResult(int code, String desc) {
            }
        });
        roomActive = false;
        roomManager.setRoomEventListener((RoomEventListener) null);

        mPanelBeautyControl.clear();
        roomManager.stopCameraPreview();

        RoomMinimalityEvent event = new RoomMinimalityEvent();
        event.setRoomType(1);
        event.setAnchor(false);
        event.setCloseRoomFloat(false);
        EventBus.getDefault().post(event);

        finish();
    }

    /**
     * Calls getUserData on every return to the foreground, including after minimizeRoom brings the
     * task back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exits first, then removes every pending item from both handlers. That ends the 30-second
        // polling loop and any dialog timeouts. The manager is then deactivated and the audio
        // panel released and cleared.
        exitRoom();
        if (mMainHandler != null) {
            mMainHandler.removeCallbacks(null);
            mMainHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }
        if (roomManager != null) {
            roomManager.setActive(false);
        }

        if (mPanelAudioControl != null) {
            mPanelAudioControl.unInit();
            mPanelAudioControl = null;
        }

    }


    /**
     * 处理需要发送到房间的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomMessageDataBean.MessageDataBean messageBean) {
        // Forwards room-setting events raised elsewhere to the group as JSON. Types 5, 6, 10, 11,
        // 12 and 15 are sent; any other type is ignored.
        if (messageBean != null) {
            /**
             * 公告消息(发送给对方)
             * */
            if (messageBean.getMessageType() == 5) {
                // Type 5, the notice: after a zero result, the stored notice is updated and the
                // entry is appended and scrolled to. A failed send leaves the old notice in
                // roomData.
                String dataMsg = new Gson().toJson(messageBean);
                roomManager.sendGroupMessage(dataMsg, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String desc) {
                        if (code == 0) {
                            roomData.getData().setRoomnotice("" + messageBean.getMessage());
                            messageList.add(messageBean);
                            messageAdapter.notifyDataSetChanged();
                            recy_IM_View.smoothScrollToPosition(messageAdapter.getItemCount());

                        } else {
                            Log.e("==公告消息发送失败==", code + "====" + desc);
                        }

                    }

                });
                /**
                 * 换背景消息(发送给对方)
                 * */
            } else if (messageBean.getMessageType() == 6) {
                // Type 6, the background: the new image loads from the message URL without
                // caching, and only after the send succeeds.
                String dataMsg = new Gson().toJson(messageBean);
                roomManager.sendGroupMessage(dataMsg, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String desc) {
                        if (code == 0) {
                            //直播间更换背景 房间设置的更换背景
                            GlideLoader.loadUncached(VideoLiveRoomMasterActivity.this,
                                    "" + messageBean.getMessage(), iv_roonBeijing);
                        } else {
                            Log.e("==更换背景消息发送失败==", code + "====" + desc);
                        }
                    }
                });

            } else if (messageBean.getMessageType() == 10 || messageBean.getMessageType() == 11) {
                //禁麦(所有人)
                String dataMsg = new Gson().toJson(messageBean);
                // Types 10 and 11 are only broadcast; failures are logged and nothing changes
                // locally.
                Log.e("===dataMsg=", String.valueOf(dataMsg));
                roomManager.sendGroupMessage(dataMsg, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String desc) {
                        if (code != 0) {
                            Log.e("==消息发送失败==", code + "====" + desc);
                        }

                    }

                });

                /** 特效开关消息**/
            } else if (messageBean.getMessageType() == 12) {
                // Type 12 sets the local gift effect switch before sending, so the switch changes
                // even when the send fails. Integer.parseInt throws if the message is not a
                // number, and then nothing is sent.
                String dataMsg = new Gson().toJson(messageBean);
                roomData.getData().setGifteffects(Integer.parseInt(messageBean.getMessage()));
                roomManager.sendGroupMessage(dataMsg, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String desc) {
                        if (code != 0) {
                            Log.e("==特效开关消息发送失败==", code + "====" + desc);
                        }

                    }

                });

                /**
                 * 进入房间提示加入队列发送改变坐骑
                 * */
            } else if (messageBean.getMessageType() == 15) {
                // Type 15 is only broadcast, with failures logged.
                String dataMsg = new Gson().toJson(messageBean);
                roomManager.sendGroupMessage(dataMsg, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int code, String desc) {
                        if (code != 0) {
                            Log.e("==发送消息失败==", code + "==加入房间==" + desc);
                        }

                    }

                });
            }

        }


    }


    /**
     * Shows the current notice in a centred popup and dims the window to 0.6 alpha. The text comes
     * from roomData, so it reflects the last notice sent successfully through the type-5 branch.
     */
    @OnClick(R.id.ll_roomGongG)
    public void ll_roomGongG() {

        announcementView = View.inflate(VideoLiveRoomMasterActivity.this, R.layout.room_gogngao_layout, null);
        announcementPopup = new PopupWindow(announcementView, -1, -2);//设置高度自适应
        // 设置Pop获取焦点
        announcementPopup.setFocusable(true);
        // 点击外部区域关闭
        announcementPopup.setOutsideTouchable(true);
        announcementPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.6f;
        getWindow().setAttributes(attributes);
        TextView tv_RoomGonggao = announcementView.findViewById(R.id.tv_RoomGonggao);
        if (roomData != null && roomData.getData() != null) {
            tv_RoomGonggao.setText("" + roomData.getData().getRoomnotice());
        }
        // 设置弹窗消失监听
        announcementPopup.setOnDismissListener(new WindowAlphaRestoreListener(this));
        announcementView.findViewById(R.id.rl_close).setOnClickListener(new AnnouncementCloseClickListener(this));
        announcementPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);

    }

    /**
     * 获取直播间人数
     */
    private void getOnlineNumber() {
        // Posts the room ID to the online-count endpoint; RoomOnlineCountCallback handles the
        // reply. The handler loop calls this every 30 seconds.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        EasyHttp.post(BaseNetWorkAllApi.APP_getOnlineNumberOfRoom)
                .params(httpParams).accessToken(true).timeStamp(true)
                .execute(new RoomOnlineCountCallback(this));
    }

    /**
     * 通过腾讯code获取用户信息
     */
    private void lookUserInfo(String txCode) {
        // Looks up a member by cloud code within this room, showing the loading state first.
        // RoomUserInfoCallback handles the reply.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_txCodelookTinfo)
                .params("txcode", String.valueOf(txCode))
                .params("roomid", "" + userRoomId)
                .accessToken(true).timeStamp(true)
                .execute(new RoomUserInfoCallback(this));
    }

    /**
     * 用户资料弹窗
     */
    void showUserSettingPopup(boolean showMuteOption) {
        // Builds the profile popup from userData, which must already hold the looked-up member.
        // Each call inflates a new view and dims the window to 0.6 alpha until dismissed.
        userSettingView = View.inflate(VideoLiveRoomMasterActivity.this, R.layout.room_userseting_layout, null);
        userSettingPopup = new PopupWindow(userSettingView, -1, -2);//设置高度自适应
        userSettingPopup.setFocusable(true);
        userSettingPopup.setOutsideTouchable(true);
        userSettingPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.6f;
        getWindow().setAttributes(attributes);
        userSettingPopup.setOnDismissListener(new UserPopupDismissListener(this));
        SimpleDraweeView head_image_mine = userSettingView.findViewById(R.id.head_image_mine);
        TextView tv_UserName = userSettingView.findViewById(R.id.tv_UserName);
        ImageView iv_UserSex = userSettingView.findViewById(R.id.iv_UserSex);
        fansCountText = userSettingView.findViewById(R.id.tv_guanzhuAndFans);
        TextView tv_userQianming = userSettingView.findViewById(R.id.tv_userQianming);
        followButton = userSettingView.findViewById(R.id.tv_ISguanzhu);
        TextView tv_userZhuYe = userSettingView.findViewById(R.id.tv_userZhuYe);
        TextView tv_userSongLI = userSettingView.findViewById(R.id.tv_userSongLI);
        TextView tv_UserShiXin = userSettingView.findViewById(R.id.tv_UserShiXin);
        GlideLoader.loadWithError(VideoLiveRoomMasterActivity.this, "" + userData.getData().getPic(), head_image_mine);
        tv_UserName.setText("" + userData.getData().getNick());
        // Sex 1 picks the male icon, 2 the female icon, and any other value the default icon.
        if (userData.getData().getSex() == 1) {
            iv_UserSex.setImageResource(R.drawable.man_icon);
        } else if (userData.getData().getSex() == 2) {
            iv_UserSex.setImageResource(R.drawable.girl_icon);
        } else {
            iv_UserSex.setImageResource(R.drawable.sex_icon_moren);
        }
        fansCountText.setText("粉丝：" + userData.getData().getFansnumall()
                + " · 关注：" + userData.getData().getGuanzhu());
        if (userData.getData().getMysign() != null) {
            tv_userQianming.setText("" + userData.getData().getMysign());
        }
        // Follow state 1 means already followed and shows unfollow. State 2 shows follow. Any
        // other value keeps the layout's text.
        if (userData.getData().getGuanzhuState() == 1) {
            followButton.setText("取消关注");
        } else if (userData.getData().getGuanzhuState() == 2) {
            followButton.setText("关注");
        }
        //举报
        userSettingView.findViewById(R.id.rl_jubaoUser).setOnClickListener(new ReportUserClickListener(this));
        tv_UserShiXin.setOnClickListener(new ChatUserClickListener(this));
        followButton.setOnClickListener(new FollowClickListener(this));
        tv_userZhuYe.setOnClickListener(new UserProfileClickListener(this));
        tv_userSongLI.setOnClickListener(new GiftClickListener(this));
        TextView tv_tichuRoom = userSettingView.findViewById(R.id.tv_tichuRoom);
        TextView tv_BXiaWheat = userSettingView.findViewById(R.id.tv_BXiaWheat);
        TextView tv_JinMai = userSettingView.findViewById(R.id.tv_JinMai);
        TextView tv_lahei = userSettingView.findViewById(R.id.tv_lahei);
        TextView tv_JinYanMessage = userSettingView.findViewById(R.id.tv_JinYanMessage);
        // The host section is always visible. showMuteOption true shows the mute control and hides
        // the off-mic and mic-ban items; false does the reverse.
        userSettingView.findViewById(R.id.ll_isAnchor).setVisibility(View.VISIBLE);
        if (showMuteOption) {
            tv_JinYanMessage.setVisibility(View.VISIBLE);
            tv_BXiaWheat.setVisibility(View.GONE);
            tv_JinMai.setVisibility(View.GONE);
        } else {
            tv_JinYanMessage.setVisibility(View.GONE);
            tv_BXiaWheat.setVisibility(View.VISIBLE);
            tv_JinMai.setVisibility(View.VISIBLE);
        }
        // isjinyan 1 means already muted and shows the unmute label. 2 shows the mute label. Other
        // values keep the layout's text.
        if (userData.getData().getIsjinyan() == 1) {
            tv_JinYanMessage.setText("解禁");
        } else if (userData.getData().getIsjinyan() == 2) {
            tv_JinYanMessage.setText("禁言");
        }
        tv_JinYanMessage.setOnClickListener(new MuteClickListener(this));
        tv_tichuRoom.setOnClickListener(new KickOutClickListener(this));
        tv_lahei.setOnClickListener(new ManageUserClickListener(this));
        // Shown at the bottom of the root layout. Each action listener holds this activity and
        // reaches the follow, mute and blacklist requests below.
        userSettingPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关注或取消关注
     */
    void followUser(String userId, String type) {
        // Sends the target ID and the follow action type as given, showing the loading state
        // first. FollowCallback handles the result.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", String.valueOf(userId));
        httpParams.put("leixing", String.valueOf(type));
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(httpParams).accessToken(true).timeStamp(true)
                .execute(new FollowCallback(this));
    }

    /**
     * 禁言(1)或解除禁言
     */
    void muteUser(int type) {
        HttpParams httpParams = new HttpParams();
        // Type 1 calls the mute endpoint and any other value the unmute endpoint. The target is
        // userData's ID, so userData must still hold the member shown in the popup.
        String url = type == 1 ? BaseNetWorkAllApi.APP_roomjinyan : BaseNetWorkAllApi.APP_canceljinyan;
        httpParams.put("roomid", "" + userRoomId);
        httpParams.put("jyuserid", "" + userData.getData().getId());
        EasyHttp.post(url)
                .params(httpParams).accessToken(true).timeStamp(true)
                .execute(new LiveRoomCallback(this));
    }

    /**
     * 拉黑用户
     */
    void blacklistUser(String userId) {
        // Blacklists the given user in this room, showing the loading state first.
        // SendMessageCallback handles the result.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        httpParams.put("lhuserid", String.valueOf(userId));
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_roomlahei)
                .params(httpParams).accessToken(true).timeStamp(true)
                .execute(new SendMessageCallback(this));
    }
}
