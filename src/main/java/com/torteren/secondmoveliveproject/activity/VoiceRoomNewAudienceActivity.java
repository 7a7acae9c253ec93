/*
 * Runs the audience side of a multi-seat voice room: it loads the room's details over HTTP, may
 * ask for a password, then enters the IM group through VoiceLiveManager and keeps a nine-seat grid
 * and a chat list in step with the room. Room state arrives three ways, and all of them write into
 * the shared seatList, imMessages, wheatApplyList and roomData before notifying the adapters:
 * RoomEventListener callbacks from roomManager, EventBus events posted by other screens, and a
 * 30-second handler poll of group attributes and online count. Outgoing actions are
 * MessageDataBean objects serialised to JSON and sent with sendRoomCustomMsg, told apart by
 * messageType, and onCustomMessage dispatches incoming ones on the same numbers. initData must
 * create seatList before initView's initSeats fills it. onRoomDetailLoaded must run before any
 * seat or mic action, because it is what calls enterRoom.
 */
package com.torteren.secondmoveliveproject.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.emoji.IMSendEmojiFragment;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.RoomEventListener;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.RoomInfo;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceLiveManager;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.room.util.AttributeMapper;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.SeatItem;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.ConfirmDialogFragment;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.ImInputDialog;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.OptionDialog;
import com.torteren.secondmoveliveproject.gift.AnimatedFrameDrawable;
import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;
import com.torteren.secondmoveliveproject.activity.videolive.DrawaLotteryActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomAdminAllListActivity;
import com.torteren.secondmoveliveproject.adapter.MessageAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RoomEmojiSendEvent;
import com.torteren.secondmoveliveproject.bean.RoomFansTuanActivity;
import com.torteren.secondmoveliveproject.bean.RoomMasterPickSeatEven;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.bean.RoomMinimalityEvent;
import com.torteren.secondmoveliveproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.secondmoveliveproject.bean.RoomRecePtionServerHoalBean;
import com.torteren.secondmoveliveproject.bean.RoomUserDataBean;
import com.torteren.secondmoveliveproject.bean.UserDefinedSignatureBean;
import com.torteren.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.torteren.secondmoveliveproject.task.AnimPriority;
import com.torteren.secondmoveliveproject.task.AnimationTask;
import com.torteren.secondmoveliveproject.fragment.IM1V1GiftFragment;
import com.torteren.secondmoveliveproject.fragment.IMRoomGiftFragment;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VipUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRoomNewAudienceActivity extends BaseActivity implements RoomEventListener, ImInputDialog.ImSendListener {
    /**
     * Shared instance from VoiceLiveManager.getInstance. Every seat, mic, message and exit request
     * goes through it, and initData registers this activity as its listener so the
     * RoomEventListener callbacks below fire here.
     */
    protected VoiceLiveManager roomManager;

    /**
     * Static across the process. minimizeRoom brings this task to the front only when the value is
     * greater than zero, so the starting value Integer.MIN_VALUE means no task is restored.
     */
    public static int preRoomTaskId = Integer.MIN_VALUE;
    /**
     * Drives the periodic refresh. Message 65537, first posted from initData, refreshes seat
     * attributes and the online count and then posts itself again 30 seconds later, so the loop
     * runs until onDestroy clears all messages. The same handler is also handed to MessageAdapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 65537) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(65537);
                }
                // Seat flags are re-read from the group attributes here alongside the
                // onSeatListChange callbacks; names and avatars are not touched by this refresh.
                refreshSeatAttributes();
                refreshOnlineCount();
                // Re-posting after the work keeps one refresh every 30 seconds; without it only
                // the single refresh scheduled by initData would run.
                handler.sendEmptyMessageDelayed(65537, 30000);
            }
        }
    };
    /**
     * Filled only by onRoomInfoChange. While it is still null, onEmptySeatClick in queue mode
     * refuses to open the apply dialog and shows a not-ready toast.
     */
    String ownerId;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    @BindView(R.id.rl_joinRoom)
    RelativeLayout rl_joinRoom;
    @BindView(R.id.rl_PiaoPingLayout)
    RelativeLayout rl_PiaoPingLayout;
    @BindView(R.id.tv_RoomPeopleNum)
    TextView tv_RoomPeopleNum;
    @BindView(R.id.tv_RoomID)
    TextView tv_RoomID;
    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing;
    @BindView(R.id.room_heard_imageview)
    SimpleDraweeView room_heard_imageview;
    @BindView(R.id.btn_mic)
    ImageView btn_mic;
    @BindView(R.id.btn_sound)
    ImageView btn_sound;
    @BindView(R.id.btn_wheat)
    ImageView btn_wheat;
    @BindView(R.id.recy_SeatView)
    RecyclerView recy_SeatView;
    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;
    @BindView(R.id.tv_room_Name)
    TextView tv_room_Name;
    @BindView(R.id.tv_RoomSC)
    TextView tv_RoomSC;
    @BindView(R.id.anchor_audio_panel)
    AudioEffectPanel mAnchorAudioPanel;
    @BindView(R.id.rl_wheatView)
    RelativeLayout rl_wheatView;
    @BindView(R.id.tv_textPMNum)
    TextView tv_textPMNum;
    RoomEventListener roomConfig;
    /**
     * Set to true at the start of rl_wheatView before it is checked there, so the apply row and
     * queue layout in that popup are always hidden.
     */
    boolean wheatApplyShown = false;
    /**
     * Chooses what showApplyWheatDialog offers: true sends an apply, false sends a cancel. A
     * successful apply send sets it false; a successful cancel, or the current user landing on or
     * leaving a seat, sets it back to true.
     */
    private boolean applyAllowed = true;
    /**
     * Starts as an empty bean, so the roomData != null checks pass even before loading; getData()
     * is filled only after the room-detail request returns code 0.
     */
    VoiceRoomDataBean roomData = new VoiceRoomDataBean();
    /**
     * Holds the profile fetched by showUserInfo for the user whose card is open; the card's
     * follow, mute, block and report handlers read the id from here at click time.
     */
    RoomUserDataBean targetUserData = new RoomUserDataBean();
    /**
     * IM id that opened the current user card; used as the kick target when the card came from a
     * chat message rather than from a seat.
     */
    private String targetTxCode;

    // 麦位是否使用两列布局
    private boolean useTwoColumnSeats = false;

    /**
     * Nine entries built in initSeats. Index 0 is the host seat, and each index matches the seat
     * index used by roomManager and by the group attribute map. The entries are updated in place
     * by onSeatListChange, refreshSeatAttributes and the gift and halo events.
     */
    protected List<SeatItem> seatList;
    /**
     * Backing list of the chat view. appendMessage trims it, but the notice, gift and locally
     * relayed type-5 paths add to it directly.
     */
    protected List<RoomMessageDataBean.MessageDataBean> imMessages;
    BaseRecyclerAdapter seatAdapter;
    protected MessageAdapter imAdapter;
    /**
     * Own seat state: 20 means seated, 21 means not seated. onEmptySeatClick and updateMicButton
     * branch on it, and onRoomDetailLoaded resets it to 21.
     */
    protected int micStatus;
    /**
     * Set in onRoomDetailLoaded: getRoompaimai() equal to 1 gives false, any other value true.
     * True makes a tap on an empty seat open the apply dialog; false makes it take the seat
     * directly with enterSeat.
     */
    protected boolean paimaiEnabled;
    protected String currentUserId;
    protected ImInputDialog imInputDialog;
    String userRoomId;
    String tengxunCode;
    /**
     * Last seat list decoded by AttributeMapper.fromAttributeMap in refreshSeatAttributes.
     */
    List<SeatAttribute> seatInfos;
    /**
     * Pending seat requests shown to room admins. onCustomMessage fills it only when the current
     * user's roomrole is 2, and onUserOnWheat removes a user once they are seated.
     */
    protected List<RoomMessageDataBean.MessageDataBean> wheatApplyList;
    boolean seatsLoaded;
    /**
     * Seat index held by the current user, or -1 when not seated; set in onUserOnWheat and cleared
     * in onUserOffWheat and onRoomDetailLoaded.
     */
    int mySeatIndex;
    /**
     * Invitee id to seat index. onInviteAccepted removes the entry and seats the invitee there
     * only if that seat is still empty.
     */
    private Map<String, Integer> inviteSeatMap;
    /**
     * While false, the next profile reply in onSeatListChange writes status 0 into every group
     * attribute still naming the current user, clearing a leftover seat; the enter and leave paths
     * set it back to false.
     */
    public boolean hasSyncedSelf = false;
    /**
     * Replaced with a fresh dialog for each invite in onInviteReceived, after a dialog that is
     * still showing is dismissed.
     */
    protected ConfirmDialogFragment confirmDialog;
    private List<String> userIdList = new ArrayList<>();
    boolean isClose = false;
    PopupWindow passwordPopup;
    View passwordView;

    /**
     * Registers for EventBus only when not already registered, because EventBus throws on a second
     * registration; onDestroy unregisters. The activity is also recorded with BaseAppLication
     * under the tag VoiceAudienceRoom.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BaseAppLication.addDestoryActivity(this, "VoiceAudienceRoom");

    }

    @Override
    public int getLayoutId() {
        // Keeps the screen on for the whole room session.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature takes effect only before a content view is set, so this has to stay
        // ahead of the setContentView that uses the returned layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_voice_room;
    }

    /**
     * Sets up session state, starts the 30-second poll, wires roomManager and the audio panel,
     * then fetches the room details. Everything that needs those details, including entering the
     * room, waits for the HTTP response.
     */
    @Override
    public void initData() {
        statusbar(true);
        wheatApplyList = new ArrayList<>();
        inviteSeatMap = new HashMap<>();
        // Own IM user id, compared with seat userIds, message TXuserIds and kick targets; a
        // missing preference gives the empty string.
        currentUserId = SharedPreferencesUtils.getString(this, "logincode", "");
        new StringBuilder("==").append(currentUserId);
        // Server room id used by the HTTP calls. tengxunCode below is the IM group id used for
        // group attributes and enterRoom, and onRoomDetailLoaded parses it as an int.
        userRoomId = getIntent().getStringExtra("userRoomId");
        tengxunCode = getIntent().getStringExtra("tengxunCode");

        // The first refresh comes 30 seconds after start; the handler re-posts itself from then
        // on.
        handler.sendEmptyMessageDelayed(65537, 30000);
        // 创建直播间管理器
        roomManager = VoiceLiveManager.getInstance(this);
        // 设置监听器
        roomManager.setListener(this);

        // Text typed into this dialog comes back through sendTextMessage, because the activity is
        // set as its imSendListener.
        imInputDialog = new ImInputDialog(this);
        imInputDialog.imSendListener = this;
        seatList = new ArrayList<>();
        confirmDialog = new ConfirmDialogFragment();
        // The panel drives roomManager's audio effect manager; closing it both hides the view and
        // calls hideAudioPanel.
        mAnchorAudioPanel.setAudioEffectManager(roomManager.getAudioEffectManager());
        mAnchorAudioPanel.setOnAudioEffectPanelHideListener(new AudioEffectPanel.OnAudioEffectPanelHideListener() {
            @Override
            public void onClosePanel() {
                mAnchorAudioPanel.setVisibility(View.GONE);
                mAnchorAudioPanel.hideAudioPanel();
            }
        });
        // The loading indicator stays up until one of the two callbacks of the detail request
        // hides it.
        showLoading();
        // 获取房间详情
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail).params("roomid", "" + userRoomId)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtils.showToast("房间链接失败！" + e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A non-zero code only shows the server msg; the activity stays open without
                    // entering the room.
                    if (jsonObject.getInt("code") == 0) {
                        // The whole response body maps onto VoiceRoomDataBean; a code-0 body
                        // without data is treated as a failed link and exits.
                        roomData = new Gson().fromJson(s, VoiceRoomDataBean.class);
                        if (roomData.getData() == null) {
                            ToastUtils.showToast("房间链接失败！");
                            exitRoom();
                        } else {
                            tv_RoomPeopleNum.setText("" + roomData.getData().getOnlinenum());
                            tv_RoomID.setText("ID:" + roomData.getData().getRoomid());
                            tv_room_Name.setText("" + roomData.getData().getRoomname());
                            GlideLoader.loadUncached(VoiceRoomNewAudienceActivity.this, "" + roomData.getData().getRoomimg(), iv_roonBeijing);
                            GlideLoader.loadUncached(VoiceRoomNewAudienceActivity.this, "" + roomData.getData().getRoompic(), room_heard_imageview);
                            // Three outcomes. getIslahei() of 1 sends the user to MainActivity and
                            // finishes without entering. getPassstate() of 1 asks for the password
                            // first, and that popup calls onRoomDetailLoaded only on a match.
                            // Otherwise the room is entered straight away.
                            if (roomData.getData().getIslahei() == 1) {
                                com.blankj.utilcode.util.ToastUtils.showShort("你已被房主加入黑名单！");
                                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, MainActivity.class));
                                finish();
                            } else if (roomData.getData().getPassstate() == 1) {
                                showRoomPasswordPopup();
                            } else {
                                onRoomDetailLoaded();
                            }
                        }
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void initView() {
        imMessages = new ArrayList<>();
        // The adapter is given the live imMessages list and the handler, so later additions need
        // only notifyDataSetChanged.
        imAdapter = new MessageAdapter(this, (ArrayList<RoomMessageDataBean.MessageDataBean>) imMessages, handler);
        imAdapter.listener = new MessageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (imMessages != null) {
                    RoomMessageDataBean.MessageDataBean msg = new RoomMessageDataBean.MessageDataBean();
                    msg = imMessages.get(position);
                    // A tap opens the sender's card only for messageType 1 or 8 with a non-empty
                    // TXuserId, and never for the user's own lines.
                    if (msg != null && msg.getTXuserId() != null && !msg.getTXuserId().equals("") && (msg.getMessageType() == 1 || msg.getMessageType() == 8)) {
                        if (!msg.getTXuserId().equals(currentUserId)) {
                            showUserInfo(true, msg.getTXuserId(), 0, false);
                        }
                    }
                }
            }
        };
        recy_IM_View.setLayoutManager(new LinearLayoutManager(this));
        recy_IM_View.setAdapter(imAdapter);
        // Selected sound means remote audio is playing, and btn_sound passes the inverse to
        // muteAllRemoteAudio. The mic button stays unselected and disabled until the user is
        // seated.
        btn_sound.setSelected(true);
        btn_mic.setSelected(false);
        btn_mic.setEnabled(false);
        // initSeats adds to seatList, which initData creates, so initData has to have run before
        // this.
        initSeats();
    }

    /**
     * Builds the nine seat entries and the grid adapter. onBind labels the seat, wires the tap,
     * then draws one of three states: locked, empty, or occupied. For an occupied seat it reads
     * charm, head frame, noble level and halo from the JSON in userDefined.
     */
    private void initSeats() {
        for (int i = 0; i < 9; i++) {
            SeatItem seatItem = new SeatItem();
            seatList.add(seatItem);
        }

        seatAdapter = new BaseRecyclerAdapter(this, seatList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recyseat_privatechat_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView seatUserPic = (SimpleDraweeView) holder.getView(R.id.seat_heard_imageview);
                TextView tv_seatName = holder.getTextView(R.id.tv_seatName);
                ImageView wheatJM = holder.getImageView(R.id.iv_wheatJM);//静音图标
                TextView tv_meilizhi = holder.getTextView(R.id.tv_meilizhi);
                ImageView iv_HeadHalo = holder.getImageView(R.id.iv_HeadHalo);//音浪
                ImageView iv_headFram = holder.getImageView(R.id.iv_headFram);//麦位头像框

                // Default label: position 0 shows the host label, and position 3 becomes "3号麦". A
                // lock, or a user name set later in onBind, replaces it.
                if (position > 0) {

                    tv_seatName.setText(position + "号麦");
                } else {
                    tv_seatName.setText("主持");
                }
                SeatItem seat = seatList.get(position);
                holder.getView(R.id.rl_seatItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps rejected by VipUtils.isNotFastClick do nothing.
                        if (VipUtils.isNotFastClick()) {
                            Log.e("=====position==", position + "");
                            SeatItem currentItem = seatList.get(position);

                            // Routing: on the user's own occupied seat the tap offers leaving, and
                            // on someone else's seat it opens their card. On an open empty seat,
                            // admins (roomrole 2) get the manage popup and others go to
                            // onEmptySeatClick. On a locked seat, admins get the manage popup and
                            // others get a toast.
                            if (currentItem.isUsed) {
                                if (currentUserId.equals(currentItem.userId)) {
                                    // 下麦
                                    OptionDialog optionDialog = new OptionDialog(VoiceRoomNewAudienceActivity.this);
                                    optionDialog.setOption(new OptionDialog.OptionSelectListener() {
                                        @Override
                                        public void onOptionSelected(int optionIndex) {
                                            // Option 0 is the only choice offered, so picking it
                                            // leaves the seat; any pick dismisses the dialog.
                                            if (optionIndex == 0) {
                                                leaveSeatAt(position);
                                            }
                                            optionDialog.dismiss();
                                        }
                                    }, "下麦");
                                    optionDialog.show();
                                } else {
                                    //显示成员信息
                                    showUserInfo(false, currentItem.userId, position, currentItem.isMute);
                                }
                            } else {
                                if (!currentItem.isClose) {
                                    if (roomData != null && roomData.getData() != null && roomData.getData().getRoomrole() == 2) {
                                        //管理员可以管理麦位
                                        showWheatManagePopup(position, seat.isClose);
                                    } else {
                                        onEmptySeatClick(position);
                                    }
                                } else {
                                    //麦位已被锁定
                                    if (roomData != null && roomData.getData() != null && roomData.getData().getRoomrole() == 2) {
                                        //管理员可以解除麦位
                                        showWheatManagePopup(position, seat.isClose);
                                    } else {
                                        ToastUtils.showToast("麦位已锁定，无法申请上麦");
                                    }

                                }
                            }

                        }
                    }
                });

                // Locked seats show the lock icon and label and skip every user detail, so any
                // user data still on a locked seat is not drawn.
                if (seat.isClose) {
                    seatUserPic.setImageResource(R.drawable.wheat_suo_icon);
                    iv_HeadHalo.setVisibility(View.GONE);
                    iv_headFram.setVisibility(View.GONE);
                    tv_seatName.setText("座位已锁定");
                    tv_seatName.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    // userDefined is parsed only when it contains a brace. Plain or empty text
                    // leaves bean null, and the bean-driven steps below are then skipped.
                    UserDefinedSignatureBean bean = null;
                    if(!TextUtils.isEmpty(seat.userDefined)){
                        Log.e("===seatuserDefined==", seat.userDefined + "==");
                        if (seat.userDefined.contains("{")) {
                            bean = new Gson().fromJson(seat.userDefined, UserDefinedSignatureBean.class);

                        }
                    }

                    // A fresh 50-frame drawable is built on every bind, so each seat view has its
                    // own animation to start or stop further down.
                    setupHaloAnimation(VoiceRoomNewAudienceActivity.this, iv_HeadHalo);
                    AnimatedFrameDrawable animandroid = (AnimatedFrameDrawable) iv_HeadHalo.getDrawable();
                    // Empty seats show the default picture, zero charm, and no halo or frame.
                    if (!seat.isUsed) {
                        seatUserPic.setImageResource(R.drawable.room_wheat_moren_icon_new);
                        tv_meilizhi.setText("0");
                        iv_HeadHalo.setVisibility(View.GONE);
                        iv_headFram.setVisibility(View.GONE);
                        tv_seatName.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        iv_HeadHalo.setVisibility(View.VISIBLE);
                        // Without an avatar, the seat falls back to the default picture and hides
                        // the halo even though it is occupied.
                        if (!TextUtils.isEmpty(seat.userAvatar)) {
                            GlideLoader.loadWithPlaceholder(VoiceRoomNewAudienceActivity.this, seat.userAvatar, seatUserPic);
                        } else {
                            seatUserPic.setImageResource(R.drawable.room_wheat_moren_icon_new);
                            iv_HeadHalo.setVisibility(View.GONE);
                        }
                        // The user name replaces the numbered label only when it is non-empty.
                        if (!TextUtils.isEmpty(seat.userName)) {
                            tv_seatName.setText(seat.userName);
                        }
                        if (bean != null) {
                            tv_meilizhi.setText(bean.getCharmNum() + "");
                        }
                        if (bean != null) {
                            tv_meilizhi.setText(bean.getCharmNum() + "");
                            // A non-empty head-wear URL is drawn as the frame; otherwise the frame
                            // is hidden.
                            if (bean.getHeadWear() != null && !bean.getHeadWear().equals("")) {
                                GlideLoader.loadUncached(VoiceRoomNewAudienceActivity.this, bean.getHeadWear(), iv_headFram);
                                iv_headFram.setVisibility(View.VISIBLE);
                            } else {
                                iv_headFram.setVisibility(View.GONE);
                            }
                            // Names of users with nobleid 5 or higher are drawn yellow; lower
                            // values are drawn white.
                            if (bean.getNobleid() >= 5) {
                                tv_seatName.setTextColor(Color.parseColor("#ffde00"));
                            } else {
                                tv_seatName.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }

                    }
                    // A muted seat shows the mute icon and stops the halo; if it is the user's own
                    // seat, the mic button is also turned off and disabled.
                    if (seat.isMute) {
                        wheatJM.setVisibility(View.VISIBLE);
                        if (currentUserId != null && seat.userId != null && seat.userId.equals(currentUserId)) {
                            btn_mic.setSelected(false);
                            btn_mic.setEnabled(false);
                        }
                        if (animandroid != null){
                            animandroid.stop();
                        }

                    } else {
                        //没有被禁麦
                        if (bean != null && bean.getHeadHalo() != null && bean.getHeadHalo().equals("0")) {
                            // The halo runs only when the bean's headHalo is exactly "0". Only in
                            // that branch is the user's own mic button re-enabled; an own seat
                            // with another value keeps the button state it had.
                            if (animandroid != null) {
                                animandroid.start();
                                if (currentUserId != null && seat.userId != null && seat.userId.equals(currentUserId)) {
                                    btn_mic.setSelected(true);
                                    btn_mic.setEnabled(true);
                                }
                            }

                        } else {
                            if (animandroid != null) {
                                animandroid.stop();
                            }

                        }
                        // Any unmuted seat hides the mute icon, whatever the halo state.
                        wheatJM.setVisibility(View.GONE);
                    }
                }
            }
        };

        recy_SeatView.setAdapter(seatAdapter);
        // 根据 useTwoColumnSeats 设置布局
        if (useTwoColumnSeats) {
            // 两列布局
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            // Two-column mode also pushes the grid down by VipUtils.getTopMargin(); with
            // useTwoColumnSeats fixed at false, this branch is not taken.
            recy_SeatView.setLayoutManager(gridLayoutManager);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recy_SeatView.getLayoutParams();
            layoutParams.setMargins(0, VipUtils.getTopMargin(), 0, 0);
            recy_SeatView.setLayoutParams(layoutParams);
        } else {
            // 主持占满第一行，其余每行四个
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            // Position 0 takes all four spans, so the host sits alone on the first row; positions
            // 1 to 8 take one span each and fill two rows of four.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 4 : 1;
                }
            });
            recy_SeatView.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Handles server gift notices with code 20. For each gift entry whose receiver matches a
     * seat's userId, it rewrites that seat's userDefined, schedules the floating gift banner,
     * plays or downloads the effect file, and appends a type-13 chat line. A notice naming two
     * seated receivers therefore yields two banners and two lines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerGifsBean event) {
        if (event != null) {
            // Only code 20 is handled; one notice may carry several gift entries in getData().
            if (event.getCode() == 20) {
                for (int i = 0; i < seatList.size(); i++) {
                    SeatItem item = seatList.get(i);
                    List<RoomRecePtionServerGifsBean.DataBean> lsit = event.getData();
                    for (int j = 0; j < lsit.size(); j++) {
                        RoomRecePtionServerGifsBean.DataBean gifsBean = lsit.get(j);
                        // Receiver ids are compared as strings, so getShouliUser() must print
                        // exactly like the IM user id stored on the seat.
                        if (item.userId != null && item.userId.equals(String.valueOf(gifsBean.getShouliUser()))) {
                            // Only charm, head wear and halo are set on this bean, and the seat's
                            // userDefined is replaced with its JSON.
                            UserDefinedSignatureBean sinatureBean = new UserDefinedSignatureBean();
                            sinatureBean.setCharmNum(gifsBean.getCharmNum() + "");
                            sinatureBean.setHeadWear(gifsBean.getHeadWear() + "");
                            sinatureBean.setHeadHalo(gifsBean.getHeadHalo() + "");
                            Gson gson = new Gson();
                            item.userDefined = String.valueOf(gson.toJson(sinatureBean));

                            GiftPiaoPingAnimation animtask = new GiftPiaoPingAnimation(gifsBean);
                            // The banner is handed to AnimationTask scheduling at default priority
                            // rather than being shown at once.
                            animtask.setPriority(AnimPriority.DEFAULT).schedule();
                            // 礼物动效
                            String url = gifsBean.getGiftTexiao();
                            //判断文件是否存在
                            boolean isFile = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));
                            new StringBuilder("===").append(isFile).append("==").append(url);
                            if (isFile) {
                                // Effects play only when the room's gifteffects setting is 1 and
                                // the shared canPlayGift flag is set.
                                if (roomData.getData().getGifteffects() == 1) {
                                    Log.e("===", BaseAppLication.canPlayGift + "==");
                                    //播放礼物动效
                                    if (BaseAppLication.canPlayGift) {
                                        // Clearing the flag before showing means further gifts
                                        // skip the effect until something sets canPlayGift back to
                                        // true.
                                        BaseAppLication.canPlayGift = false;
                                        // Removing first avoids adding a view that already has a
                                        // parent, which addView rejects with an exception;
                                        // removing a view that is not a child does nothing.
                                        rl_svgaLayout.removeView(getGiftTopViewNew());
                                        //显示礼物第一层动效
                                        rl_svgaLayout.addView(getGiftTopViewNew());
                                        getGiftTopViewNew().showGiftFile(url, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));

                                    }
                                }
                            } else {
                                // When the file is not cached, it is downloaded instead and this
                                // gift shows no effect.
                                onDownloadGifsFile(String.valueOf(url));
                            }
                            //发送礼物接收信息
                            RoomMessageDataBean.MessageDataBean messageBeanDD = new RoomMessageDataBean.MessageDataBean();
                            // The chat line carries the whole gift entry as JSON in message, with
                            // type 13 and blank sender fields.
                            messageBeanDD.setMessage("" + new Gson().toJson(gifsBean));
                            messageBeanDD.setPic("");
                            messageBeanDD.setUserid("");
                            messageBeanDD.setMessageType(13);
                            messageBeanDD.setName("");
                            messageBeanDD.setTXuserId("");
                            messageBeanDD.setSex("");
                            // 把本地消息刷新
                            imMessages.add(messageBeanDD);
                            imAdapter.notifyDataSetChanged();
                            recy_IM_View.smoothScrollToPosition(imAdapter.getItemCount());
                            // Refreshing the seats shows the new charm value from the rewritten
                            // userDefined.
                            seatAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

    }

    /**
     * Handles head-halo updates with code 21. For the seat whose user matches the receiver, only
     * headHalo inside the existing userDefined JSON is replaced; a seat whose userDefined holds no
     * brace is left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerHoalBean event) {
        if (event != null) {
            if (event.getCode() == 21) {
                for (int i = 0; i < seatList.size(); i++) {
                    SeatItem item = seatList.get(i);
                    // The receiver id is compared as a string against each seat's user.
                    if (item.userId != null && item.userId.equals(String.valueOf(event.getData().getShouliUser()))) {
                        if (item.userDefined.contains("{")) {
                            UserDefinedSignatureBean sinatureBean = new Gson().fromJson(item.userDefined, UserDefinedSignatureBean.class);
                            sinatureBean.setHeadHalo(event.getData().getHeadHalo() + "");
                            item.userDefined = String.valueOf(new Gson().toJson(sinatureBean));
                            seatAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Overrides the base class subscriber with an empty body, so events posted as plain objects do
     * nothing here; the typed subscribers do the work.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object dataEvent) {
    }


    @OnClick(R.id.ll_roomPeople)
    public void ll_roomPeople() {
        // Passes the live seat list as Serializable with isSeat "No", so the list screen opens in
        // browse mode rather than the seat-invite mode used by showWheatManagePopup.
        startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomAdminAllListActivity.class).putExtra("SeatEntityList", (Serializable) seatList)
                .putExtra("isSeat", "No")
                .putExtra("userRoomId", userRoomId + "")
                .putExtra("identity", "audience"));
    }

    @OnClick(R.id.iv_choujiang)
    public void iv_choujiang() {
        startActivity(new Intent(VoiceRoomNewAudienceActivity.this, DrawaLotteryActivity.class)
                .putExtra("identity", "audience"));
    }

    /**
     * Toggles speaker output. Selected means remote audio plays, so unselecting calls
     * muteAllRemoteAudio(true).
     */
    @OnClick(R.id.btn_sound)
    public void btn_sound() {
        boolean newState = !btn_sound.isSelected();
        btn_sound.setSelected(newState);
        roomManager.muteAllRemoteAudio(!newState);
    }

    /**
     * Toggles the user's own microphone and reports the change to the server through
     * updateWheatStatus: opening sends 0, and closing sends 1 and also stops the audio panel's
     * playback. The button is enabled only while seated, so this path assumes a seat.
     */
    @OnClick(R.id.btn_mic)
    public void btn_mic() {

        boolean newState = !btn_mic.isSelected();
        btn_mic.setSelected(newState);
        if (newState) {

            // 开麦
            roomManager.openMic();

            // The loading indicator stays up until updateWheatStatus gets a reply.
            showLoading();
            updateWheatStatus(0);
        } else {
            // 静麦
            roomManager.closeMic();
            mAnchorAudioPanel.stopPlay();
            showLoading();
            updateWheatStatus(1);
        }
    }

    @OnClick(R.id.ll_SendImMsg)
    public void ll_SendImMsg() {
        // Users with getIsjinyan() of 1 cannot open the input dialog.
        if (roomData != null && roomData.getData() != null && roomData.getData().getIsjinyan() == 1) {
            ToastUtil.toastLongMessage("你已被禁言！");
            return;
        }
        // 设置 Dialog 的宽度为全屏
        Display display = getWindowManager().getDefaultDisplay();
        // The dialog is widened to the display width before show so it spans the screen, and the
        // soft keyboard is requested visible.
        Window window = imInputDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = display.getWidth();
        imInputDialog.getWindow().setAttributes(layoutParams);

        imInputDialog.setCancelable(true);
        imInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        imInputDialog.show();

    }

    /**
     * Sends a type-1 chat line built from userDataBean and the room role, and appends it to the
     * local list only after roomManager reports code 0. Input length is checked in UTF-8 bytes,
     * not in characters.
     */
    @Override
    public final void sendTextMessage(String textMsg) {
        // 发送文本消息
        if (textMsg.length() == 0) {
            return;
        }
        byte[] bytes = textMsg.getBytes(StandardCharsets.UTF_8);
        // The limit is 160 UTF-8 bytes. Fifty-three Chinese characters at 3 bytes each make 159
        // bytes and pass; 54 make 162 and are rejected; 160 ASCII letters still pass.
        if (bytes.length > 160) {
            com.blankj.utilcode.util.ToastUtils.showShort("请输入内容");
            return;
        }
        RoomMessageDataBean.MessageDataBean chatMessage = new RoomMessageDataBean.MessageDataBean();
        chatMessage.setMessage(textMsg);
        chatMessage.setPic("" + userDataBean.pic);
        chatMessage.setUserid("" + userDataBean.userId);
        chatMessage.setMessageType(1);
        if (roomData != null) {
            chatMessage.setIsfensi("" + roomData.getData().getIsfensi());
            chatMessage.setRoomrole("" + roomData.getData().getRoomrole());
        }
        chatMessage.setNobilityPic("" + userDataBean.medal);
        chatMessage.setName("" + userDataBean.nick);
        chatMessage.setTXuserId("" + currentUserId);
        chatMessage.setMaiId("");
        String mMsgData = new Gson().toJson(chatMessage);

        // The bean's JSON text is the room message; receivers parse it back in onCustomMessage.
        roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
            @Override
            public void onActionResult(int code, String msg) {
                if (code == 0) {
                    // 消息发送成功
                    appendMessage(chatMessage);
                } else {
                    // 消息发送失败
                    Log.e("==发送消息失败==", code + "===1=" + msg);
                    com.blankj.utilcode.util.ToastUtils.showShort("消息发送失败!");
                }
            }
        });
    }

    /**
     * Room admins (roomrole 2) get a bottom popup listing wheatApplyList with its count; everyone
     * else gets the apply-or-cancel path.
     */
    @OnClick(R.id.rl_wheatView)
    public void rl_wheatView() {
        if (VipUtils.isNotFastClick()) {
            if (roomData != null && roomData.getData().getRoomrole() == 2) {
                wheatApplyShown = true;
                // The view, popup and adapter are rebuilt on every open and kept in fields, so
                // onCustomMessage can refresh the count and list while the popup is showing.
                wheatApplyView = View.inflate(VoiceRoomNewAudienceActivity.this, R.layout.room_rowwheat_layout, null);
                wheatApplyPopup = new PopupWindow(wheatApplyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                wheatApplyPopup.setFocusable(true);
                wheatApplyPopup.setOutsideTouchable(true);
                wheatApplyPopup.setAnimationStyle(R.style.anim_menu_bottombar);
                // The window is dimmed to 0.6 alpha while the popup shows, and the dismiss
                // listener restores 1; every popup in this activity uses this pairing.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.6f;
                getWindow().setAttributes(lp);
                wheatApplyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });

                wheatCountText = wheatApplyView.findViewById(R.id.tv_PaiMaiTitle);
                if (wheatCountText != null) {
                    wheatCountText.setText("当前排麦人数：" + wheatApplyList.size());
                }
                RecyclerView recyclerView = wheatApplyView.findViewById(R.id.recy_wheatapplyforView);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // Rows read wheatApplyList directly, so changes from onCustomMessage and
                // onUserOnWheat show up after notifyDataSetChanged.
                wheatApplyAdapter = new BaseRecyclerAdapter(this, wheatApplyList) {
                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.recycrowwheatapply_layout;
                    }

                    @Override
                    public void onBind(BaseViewHolder holder, int position) {
                        ImageView tv_No = holder.getImageView(R.id.iv_NO);
                        ImageView tv_gift = holder.getImageView(R.id.iv_headGift);
                        SimpleDraweeView tv_userImagf = (SimpleDraweeView) holder.getView(R.id.iv_userHead);
                        TextView tv_userNick = holder.getTextView(R.id.tv_userNick);
                        ImageView tv_nobilityicon = holder.getImageView(R.id.iv_nobility);
                        // MaiId "0" to "9" picks badge no_1 to no_10, one higher than the index;
                        // for example, "3" shows no_4. Other values leave the badge unchanged.
                        // getMaiId() and getName() must be non-null here.
                        if (!wheatApplyList.get(position).getMaiId().equals("")) {
                            String mai = wheatApplyList.get(position).getMaiId();
                            switch (mai) {
                                case "0":
                                    tv_No.setImageResource(R.mipmap.no_1);
                                    break;
                                case "1":
                                    tv_No.setImageResource(R.mipmap.no_2);
                                    break;
                                case "2":
                                    tv_No.setImageResource(R.mipmap.no_3);
                                    break;
                                case "3":
                                    tv_No.setImageResource(R.mipmap.no_4);
                                    break;
                                case "4":
                                    tv_No.setImageResource(R.mipmap.no_5);
                                    break;
                                case "5":
                                    tv_No.setImageResource(R.mipmap.no_6);
                                    break;
                                case "6":
                                    tv_No.setImageResource(R.mipmap.no_7);
                                    break;
                                case "7":
                                    tv_No.setImageResource(R.mipmap.no_8);
                                    break;
                                case "8":
                                    tv_No.setImageResource(R.mipmap.no_9);
                                    break;
                                case "9":
                                    tv_No.setImageResource(R.mipmap.no_10);
                                    break;
                            }
                        }
                        // An empty name falls back to a fixed placeholder label.
                        if (!wheatApplyList.get(position).getName().equals("")) {
                            tv_userNick.setText("" + wheatApplyList.get(position).getName());
                        } else {
                            tv_userNick.setText("专属用户");
                        }
                        // Sex "1" and "2" pick the two icons; anything else, including null, hides
                        // the icon.
                        if (wheatApplyList.get(position).getSex() != null) {
                            if (wheatApplyList.get(position).getSex().equals("1")) {
                                tv_gift.setImageResource(R.mipmap.man_icon);
                            } else if (wheatApplyList.get(position).getSex().equals("2")) {
                                tv_gift.setImageResource(R.mipmap.woman_heard);
                            } else {
                                tv_gift.setVisibility(View.GONE);
                            }
                        } else {
                            tv_gift.setVisibility(View.GONE);
                        }
                        GlideLoader.loadWithPlaceholder(VoiceRoomNewAudienceActivity.this, wheatApplyList.get(position).getPic(), tv_userImagf);
                        // A non-empty nobility picture is shown; an empty one hides the icon.
                        if (!wheatApplyList.get(position).getNobilityPic().equals("")) {
                            tv_nobilityicon.setVisibility(View.VISIBLE);
                            GlideLoader.loadUncached(VoiceRoomNewAudienceActivity.this, wheatApplyList.get(position).getNobilityPic(), tv_nobilityicon);
                        } else {
                            tv_nobilityicon.setVisibility(View.GONE);
                        }
                    }
                };
                recyclerView.setAdapter(wheatApplyAdapter);
                TextView tv_RowWheat = wheatApplyView.findViewById(R.id.tv_RowWheat);
                LinearLayout ll_paimaiLayout = wheatApplyView.findViewById(R.id.ll_paimaiLayout);
                // wheatApplyShown was just set to true, so the apply row and queue layout are
                // hidden in this popup.
                if (wheatApplyShown) {
                    tv_RowWheat.setVisibility(View.GONE);
                    ll_paimaiLayout.setVisibility(View.GONE);
                }
                wheatApplyPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);

            } else {
                showApplyWheatDialog(9);
            }
        }
    }

    /**
     * Count label of the open queue popup; onCustomMessage updates it when it is not null.
     */
    private TextView wheatCountText;
    private BaseRecyclerAdapter wheatApplyAdapter;
    private View wheatApplyView;
    private PopupWindow wheatApplyPopup;
    private View wheatManageView;
    PopupWindow wheatManagePopup;

    /**
     * Users with getIsjinyan() of 1 cannot open the emoji picker; picks come back as
     * RoomEmojiSendEvent.
     */
    @OnClick(R.id.btn_emoji)
    public void btn_emoji() {
        if (roomData != null && roomData.getData() != null && roomData.getData().getIsjinyan() == 1) {
            ToastUtil.toastLongMessage("你已被禁言！");
            return;
        }
        IMSendEmojiFragment sendEmojiFragment = new IMSendEmojiFragment();
        sendEmojiFragment.show(getSupportFragmentManager());
    }

    /**
     * Turns a picked emoji into a type-8 chat message. Four group names are each replaced by one
     * random member of their list, so every receiver sees the outcome drawn here; other file names
     * are sent unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomEmojiSendEvent dataEvent) {
        if (dataEvent != null) {

            List<String> fileName301 = Arrays.asList("touzi_emoji_301", "touzi_emoji_302", "touzi_emoji_303", "touzi_emoji_304"
                    , "touzi_emoji_305", "touzi_emoji_306");
            List<String> fileName302 = Arrays.asList("damaoxian_emoji_301", "zhengxinhua_emoji_301");
            List<String> fileName303 = Arrays.asList("bu_emoji_303", "jiaodao_emoji_303", "shitou_emoji_303");
            List<String> fileName304 = Arrays.asList("shuzi_emoji_301", "shuzi_emoji_302", "shuzi_emoji_303", "shuzi_emoji_304"
                    , "shuzi_emoji_305", "shuzi_emoji_306", "shuzi_emoji_307", "shuzi_emoji_308");
            if (dataEvent.getFileName().equals("emoji_300.gif")) {
                Random random1 = new Random();
                // nextInt(size) returns 0 to size-1, so each of the six names in this list appears
                // with equal chance; index 5 gives touzi_emoji_306.
                int randomIndex1 = random1.nextInt(fileName301.size()); // 生成一个0到列表大小之间的随机整数
                String itemTZ = fileName301.get(randomIndex1);
                dataEvent.setFileName(itemTZ);
            } else if (dataEvent.getFileName().equals("emoji_301.gif")) {
                Random random2 = new Random();
                int randomIndex2 = random2.nextInt(fileName302.size()); // 生成一个0到列表大小之间的随机整数
                String itemDM = fileName302.get(randomIndex2);
                dataEvent.setFileName(itemDM);
            } else if (dataEvent.getFileName().equals("emoji_303.gif")) {
                Random random3 = new Random();
                int randomIndex3 = random3.nextInt(fileName303.size()); // 生成一个0到列表大小之间的随机整数
                String itemSZ = fileName303.get(randomIndex3);
                dataEvent.setFileName(itemSZ);
            } else if (dataEvent.getFileName().equals("emoji_304.gif")) {
                Random random4 = new Random();
                int randomIndex4 = random4.nextInt(fileName304.size()); // 生成一个0到列表大小之间的随机整数
                String itemDD = fileName304.get(randomIndex4);
                dataEvent.setFileName(itemDD);
            }
            Log.e("====biaoqing==", dataEvent.getFileName() + "==");

            // The message body is just the resolved file name.
            String mMsgData = dataEvent.getFileName();

            RoomMessageDataBean.MessageDataBean dataMsg = new RoomMessageDataBean.MessageDataBean();
            dataMsg.setMessage(String.valueOf(mMsgData));
            dataMsg.setPic("" + userDataBean.pic);
            dataMsg.setUserid("" + userDataBean.userId);
            dataMsg.setMessageType(8);
            dataMsg.setNobilityPic("" + userDataBean.medal);
            if (roomData != null) {
                dataMsg.setIsfensi("" + roomData.getData().getIsfensi());
                dataMsg.setRoomrole("" + roomData.getData().getRoomrole());
            }
            dataMsg.setName("" + userDataBean.nick);
            dataMsg.setTXuserId("" + currentUserId);
            dataMsg.setMaiId("");
            dataMsg.setSex("" + userDataBean.sex);
            String data1 = new Gson().toJson(dataMsg);

            // As with text, the line is appended locally only after the send succeeds.
            roomManager.sendRoomCustomMsg(data1, new VoiceRoomManager.ActionCallback() {
                @Override
                public void onActionResult(int code, String msg) {
                    if (code == 0) {
                        // 添加到本地列表并更新UI
                        appendMessage(dataMsg);
                    } else {
                        // 消息发送失败
                        Log.e("==发送消息失败==", code + "===1=" + msg);
                        com.blankj.utilcode.util.ToastUtils.showShort("消息发送失败!");
                    }
                }
            });
        }
    }

    @OnClick(R.id.btn_gift)
    public void btn_gift() {
        // A new fragment is made on each open and kept in giftFragment, so onSeatListChange can
        // push seat changes into it.
        giftFragment = new IMRoomGiftFragment();
        giftFragment.setSeatData(seatList, userRoomId, "audience");
        giftFragment.show(getSupportFragmentManager());

    }

    private IMRoomGiftFragment giftFragment;
    PopupWindow fansClubPopup;
    private View fansClubView;

    @OnClick(R.id.btn_fansClub)
    public void btn_fansClub() {
        if (roomData != null) {
            // getIsfensi() of 1 opens the fan group screen directly; 2 shows the join popup with
            // the price from getFensituanmoney(); any other value does nothing.
            if (roomData.getData().getIsfensi() == 1) {
                //跳转直接进入粉丝团聊天界面
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomFansTuanActivity.class)
                                .putExtra("identity", "audience")
                                .putExtra("userRoomId", "" + userRoomId)

                );

            } else if (roomData.getData().getIsfensi() == 2) {
                //弹出加入粉丝团确认框
                fansClubView = View.inflate(VoiceRoomNewAudienceActivity.this, R.layout.room_fans_club_layout, null);
                fansClubPopup = new PopupWindow(fansClubView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                fansClubPopup.setFocusable(true);
                fansClubPopup.setOutsideTouchable(true);
                fansClubPopup.setAnimationStyle(R.style.anim_menu_bottombar);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.6f;
                getWindow().setAttributes(lp);
                SimpleDraweeView fansuserImage = fansClubView.findViewById(R.id.head_image_mine);
                TextView tv_FenSiTuanNum = fansClubView.findViewById(R.id.tv_FenSiTuanNum);
                GlideLoader.loadWithPlaceholder(VoiceRoomNewAudienceActivity.this, "" + roomData.getData().getPic(), fansuserImage);
                tv_FenSiTuanNum.setText(roomData.getData().getNick() + "·" + roomData.getData().getFensiCount() + "人");
                TextView tv_AddFansClub = fansClubView.findViewById(R.id.tv_AddFansClub);
                tv_AddFansClub.setText("加入粉丝团需" + roomData.getData().getFensituanmoney() + "钻石");
                fansClubPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                //查看全部粉丝
                fansClubView.findViewById(R.id.rl_fansList).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.showToast("暂未开放");
                    }
                });
                //加入此粉丝团
                fansClubView.findViewById(R.id.tv_AddFansClub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Joining is a server call; the popup stays up until the server answers.
                        joinFanClub();
                    }
                });


                fansClubPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
            }
        }

    }

    /**
     * Seats an invited user directly. For the chosen seat index it writes status 1, the invitee
     * and the current mute flag into the group attribute, and it refuses a seat already marked
     * used. seatList is not changed here; it follows once onSeatListChange or the 30-second
     * refresh reports the attribute.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomMasterPickSeatEven pickEvent) {
        if (pickEvent != null && pickEvent.getInviteUserId() != null) {
            // getPositionWheat() must be 0 to 8 to index seatList.
            SeatItem seat = seatList.get(pickEvent.getPositionWheat());
            if (seat.isUsed) {
                com.blankj.utilcode.util.ToastUtils.showLong("该麦位已经有人了");
                return;
            }
            SeatAttribute info = new SeatAttribute();
            info.status = 1;
            info.mute = seat.isMute;
            info.user = pickEvent.getInviteUserId();
            HashMap<String, String> attributeMap = AttributeMapper.toAttributeMap(pickEvent.getPositionWheat(), info);
            V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, attributeMap, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    new StringBuilder("====onError===").append(code).append("==msg===").append(desc);
                }

                @Override
                public void onSuccess() {
                }
            });
        }
    }

    /**
     * Handles room changes posted locally as MessageDataBean. Types 5 (notice), 6 (background), 12
     * (gift effect setting) and 15 are relayed to the room. The local effect of 5 and 6 is applied
     * only after a successful send, while 12 is applied before sending. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomMessageDataBean.MessageDataBean dataMsg) {
        if (dataMsg != null) {
            if (dataMsg.getMessageType() == 5) {
                //公告消息
                String mMsgData = new Gson().toJson(dataMsg);
                Log.e("===dataMsg=", String.valueOf(mMsgData));
                roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String msg) {
                        if (code == 0) {
                            // The notice line is added straight to imMessages, bypassing the trim
                            // in appendMessage.
                            roomData.getData().setRoomnotice("" + dataMsg.getMessage());
                            imMessages.add(dataMsg);
                            imAdapter.notifyDataSetChanged();
                            recy_IM_View.smoothScrollToPosition(imAdapter.getItemCount());
                            return;
                        }
                        Log.e("==消息发送失败==", code + "====" + msg);
                    }
                });
                return;
            }
            if (dataMsg.getMessageType() == 6) {
                //更换背景消息
                String mMsgData = new Gson().toJson(dataMsg);
                Log.e("===dataMsg=", String.valueOf(mMsgData));
                roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String msg) {
                        if (code == 0) {
                            // Only a successful send changes the local background to the URL in
                            // message.
                            GlideLoader.loadUncached(VoiceRoomNewAudienceActivity.this, "" + dataMsg.getMessage(), iv_roonBeijing);
                            return;
                        }
                        Log.e("==消息发送失败==", code + "====" + msg);
                    }
                });
                return;
            }
            if (dataMsg.getMessageType() == 12) {
                //礼物显示效果
                String mMsgData = new Gson().toJson(dataMsg);
                // The setting is parsed from message, so a non-numeric message throws
                // NumberFormatException before anything is sent.
                roomData.getData().setGifteffects(Integer.parseInt(dataMsg.getMessage()));
                roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String msg) {
                        if (code != 0) {
                            Log.e("==消息发送失败==", code + "====" + msg);
                        }
                    }
                });
                return;
            }
            // Type 15 is only relayed; nothing local changes.
            if (dataMsg.getMessageType() == 15) {
                String mMsgData = new Gson().toJson(dataMsg);
                roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String msg) {
                        Log.e("==发送消息失败==", "15===" + code + "====" + msg);
                    }
                });
            }
        }
    }

    /**
     * Builds a one-option dialog whose title depends on applyAllowed. Picking the option sends a
     * type-2 message with "上麦" to apply or "下麦" to cancel, carrying seatIndex as MaiId. Admins
     * receive it in onCustomMessage and keep their queue from it.
     */
    final void showApplyWheatDialog(int seatIndex) {
        String title = applyAllowed ? "申请排麦" : "取消排麦";
        OptionDialog optionDialog = new OptionDialog(this);
        optionDialog.setOption(new OptionDialog.OptionSelectListener() {
            @Override
            public void onOptionSelected(int optionIndex) {
                if (optionIndex == 0) {
                    if (applyAllowed) {
                        // Applying for a seat already marked used returns early, which also skips
                        // the dismiss, so the dialog stays open.
                        if (seatList.get(seatIndex).isUsed) {
                            ToastUtils.showToast("该麦位已经被人占了");
                            return;
                        }
                        // Sender picture, name and sex come from userDataBean so the admin queue
                        // row can show them.
                        RoomMessageDataBean.MessageDataBean dataMsg = new RoomMessageDataBean.MessageDataBean();
                        dataMsg.setMessage("上麦");
                        dataMsg.setPic("" + userDataBean.pic);
                        dataMsg.setUserid("" + userDataBean.userId);
                        dataMsg.setMessageType(2);
                        dataMsg.setName("" + userDataBean.nick);
                        dataMsg.setTXuserId("" + currentUserId);
                        // MaiId carries the seat index as text; the admin queue popup later maps
                        // it to a badge.
                        dataMsg.setMaiId("" + seatIndex);
                        dataMsg.setSex("" + userDataBean.sex);
                        String mMsgData = new Gson().toJson(dataMsg);
                        roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                            @Override
                            public void onActionResult(int code, String msg) {
                                if (code == 0) {
                                    // Only a confirmed send flips the flag, so a failed apply can
                                    // be retried under the same title.
                                    applyAllowed = false;
                                    // The queue button is shown after applying, for admins and
                                    // non-admins alike.
                                    rl_wheatView.setVisibility(View.VISIBLE);
                                    com.blankj.utilcode.util.ToastUtils.showShort("申请已发出，请等待主播处理！");
                                    return;
                                }
                                Log.e("==消息发送失败==", code + "====" + msg);
                                com.blankj.utilcode.util.ToastUtils.showShort("消息发送失败!");
                            }
                        });
                    } else {
                        RoomMessageDataBean.MessageDataBean dataMsg = new RoomMessageDataBean.MessageDataBean();
                        dataMsg.setMessage("下麦");
                        dataMsg.setPic("" + userDataBean.pic);
                        dataMsg.setUserid("" + userDataBean.userId);
                        dataMsg.setMessageType(2);
                        dataMsg.setName("" + userDataBean.nick);
                        dataMsg.setTXuserId("" + currentUserId);
                        dataMsg.setMaiId("" + seatIndex);
                        dataMsg.setSex("" + userDataBean.sex);
                        String mMsgData = new Gson().toJson(dataMsg);
                        roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                            @Override
                            public void onActionResult(int code, String msg) {
                                if (code == 0) {
                                    applyAllowed = true;
                                    // After cancelling, the queue button stays visible only for
                                    // admins.
                                    if (roomData != null && roomData.getData().getRoomrole() == 2) {
                                        rl_wheatView.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_wheatView.setVisibility(View.GONE);
                                    }
                                    com.blankj.utilcode.util.ToastUtils.showShort("申请已取消！");
                                    return;
                                }
                                Log.e("==消息发送失败==", code + "====" + msg);
                                com.blankj.utilcode.util.ToastUtils.showShort("消息发送失败!");
                            }
                        });
                    }
                    optionDialog.dismiss();
                }
            }
        }, title);
        optionDialog.show();
    }

    @OnClick(R.id.ll_roomGongG)
    public void ll_roomGongG() {
        // Shows the room notice from roomData, centred. The text reflects type-5 updates only on
        // the next open.
        gonggaoView = View.inflate(VoiceRoomNewAudienceActivity.this, R.layout.room_gogngao_layout, null);
        gonggaoPopup = new PopupWindow(gonggaoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gonggaoPopup.setFocusable(true);
        gonggaoPopup.setOutsideTouchable(true);
        gonggaoPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        TextView tv_RoomGonggao = gonggaoView.findViewById(R.id.tv_RoomGonggao);
        if (roomData != null && roomData.getData() != null) {
            tv_RoomGonggao.setText("" + roomData.getData().getRoomnotice());
        }
        gonggaoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        gonggaoView.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gonggaoPopup != null) {
                    gonggaoPopup.dismiss();
                }
            }
        });
        gonggaoPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }

    PopupWindow userSettingPopup;
    TextView followButton;
    TextView fansCountText;
    View userSettingView;
    IM1V1GiftFragment giftFragment1v1;
    PopupWindow rightMorePopup;
    private View rightMoreView;

    @OnClick(R.id.rl_rommRightMore)
    public void rl_rommRightMore() {
        // Right-hand menu: minimise, report the room, leave, and for admins room settings; each
        // action dismisses the menu.
        rightMoreView = View.inflate(VoiceRoomNewAudienceActivity.this, R.layout.room_right_seting_layout, null);
        rightMorePopup = new PopupWindow(rightMoreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightMorePopup.setFocusable(true);
        rightMorePopup.setOutsideTouchable(true);
        rightMorePopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        rightMorePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //设置最小化
        rightMoreView.findViewById(R.id.tv_zuixiaohua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minimising keeps this activity and the room session alive and moves the task to
                // the back.
                minimizeRoom();
                if (rightMorePopup != null) {
                    rightMorePopup.dismiss();
                }
            }
        });
        //房间举报
        rightMoreView.findViewById(R.id.tv_RoomJvBao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, ReportActivity.class)
                                .putExtra("identity", "audience").putExtra("leixing", "room").putExtra("JubaoID", userRoomId + "")

                );
                if (rightMorePopup != null) {
                    rightMorePopup.dismiss();
                }
            }
        });
        //退出房间
        rightMoreView.findViewById(R.id.tv_exitRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving goes through exitRoom, which finishes the activity.
                exitRoom();
                if (rightMorePopup != null) {
                    rightMorePopup.dismiss();
                }
            }
        });
        // The settings entry is shown only for roomrole 2; getData() must already be loaded here.
        if (roomData != null && roomData.getData().getRoomrole() == 2) {
            rightMoreView.findViewById(R.id.tv_RoomSetting).setVisibility(View.VISIBLE);
        } else {
            rightMoreView.findViewById(R.id.tv_RoomSetting).setVisibility(View.GONE);
        }
        //房间设置
        rightMoreView.findViewById(R.id.tv_RoomSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity.class)
                                .putExtra("userRoomId", "" + userRoomId)
                                .putExtra("roomName", "" + tv_room_Name.getText())
                                .putExtra("identity", "audience")
                        .putExtra("isRacing", "No")
                );
                if (rightMorePopup != null) {
                    rightMorePopup.dismiss();
                }

            }
        });

        rightMorePopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    PopupWindow gonggaoPopup;
    private View gonggaoView;

    @OnClick(R.id.tv_RoomSC)
    public void tv_RoomSC() {
        // getIscollect() of 1 sends "2", and 2 sends "1"; other values and unloaded data do
        // nothing. The button itself is hidden in onRoomDetailLoaded.
        if (roomData.getData() != null && roomData.getData().getIscollect() == 1) {
            toggleRoomCollect("2");
        } else if (roomData.getData() != null && roomData.getData().getIscollect() == 2) {
            toggleRoomCollect("1");
        }
    }

    /**
     * Posts the collect change. On code 0 it flips getIscollect between 1 and 2 and swaps the
     * label; in every parsed case, the server msg is toasted.
     */
    private void toggleRoomCollect(String action) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateRoomCollect).params("roomid", "" + userRoomId)
                .params("type", action).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                        // Example: state 1 shows the cancel label; after success it becomes 2 with
                        // the collect label, so the next tap sends "1".
                        if (roomData.getData().getIscollect() == 1) {
                            tv_RoomSC.setText("收藏");
                            roomData.getData().setIscollect(2);
                        } else if (roomData.getData().getIscollect() == 2) {
                            tv_RoomSC.setText("取消收藏");
                            roomData.getData().setIscollect(1);
                        }

                    }
                    com.blankj.utilcode.util.ToastUtils.showShort(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reports the user's own mic state to the server with leixing 0 or 1. A non-zero reply code is
     * toasted, and both outcomes hide the loading indicator that callers show.
     */
    private void updateWheatStatus(int status) {
        HttpParams httpParams = new HttpParams();
        //房间id
        httpParams.put("roomid", userRoomId + "");
        //0 上麦，1 下麦
        httpParams.put("leixing", String.valueOf(status));
        EasyHttp.post(BaseNetWorkAllApi.APP_updateTencentProfileField).params(httpParams).accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder("==").append(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                    } else {
                        ToastUtils.showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 实现RoomEventListener接口方法
    @Override
    public final void onUserJoinedRoom(RoomInfo.RoomMember user) {
        // Reacts only to the current user's own join. When getIntoroomstate() is 1, it broadcasts
        // a type-3 join line and schedules the join banner. It always builds a type-14 message
        // holding getDefaultzuoqi(), but sends it only when that value is non-empty. Joins by
        // others are shown when their type-3 messages arrive in onCustomMessage.
        Log.e("==发送消息==", user.userId + "==加入房间==" + currentUserId + "==");
        if (user.userId.equals(currentUserId)) {

            if (roomData != null) {
                if (roomData.getData().getIntoroomstate() == 1) {
                    //发送进入房间消息
                    RoomMessageDataBean.MessageDataBean dataMsg = new RoomMessageDataBean.MessageDataBean();
                    dataMsg.setMessage("加入直播间");
                    dataMsg.setPic("" + userDataBean.pic);
                    dataMsg.setUserid("" + userDataBean.userId);
                    // Type 3 is what onCustomMessage treats as a join line with a banner.
                    dataMsg.setMessageType(3);
                    dataMsg.setName("" + userDataBean.nick);
                    dataMsg.setTXuserId("" + currentUserId);
                    dataMsg.setMaiId("");
                    if (roomData != null) {
                        dataMsg.setIsfensi("" + roomData.getData().getIsfensi());
                        dataMsg.setRoomrole("" + roomData.getData().getRoomrole());
                    }
                    dataMsg.setNobilityPic("" + userDataBean.medal);
                    dataMsg.setSex("" + userDataBean.sex);
                    Gson gson = new Gson();
                    String mMsgData = gson.toJson(dataMsg);
                    roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String msg) {
                            if (code == 0) {
                                // 添加到本地列表并更新UI
                                appendMessage(dataMsg);
                            } else {
                                // 消息发送失败
                                Log.e("==发送消息失败==", code + "==加入房间=3=" + msg);
                            }

                        }
                    });


                    // The banner for the user's own join is scheduled locally with the user's own
                    // nick.
                    JoinRoomAnimation achorPiaoPingView = new JoinRoomAnimation("" + userDataBean.nick);
                    achorPiaoPingView.setPriority(AnimPriority.DEFAULT).schedule();

                }
                RoomMessageDataBean.MessageDataBean msg1 = new RoomMessageDataBean.MessageDataBean();
                msg1.setPic("" + userDataBean.pic);
                msg1.setUserid("" + userDataBean.userId);
                // Type 14 carries the default entry effect URL in message.
                msg1.setMessageType(14);
                msg1.setName("" + userDataBean.nick);
                msg1.setTXuserId("" + currentUserId);
                msg1.setNobilityPic("" + userDataBean.medal);
                msg1.setMaiId("");
                if (roomData != null) {
                    msg1.setMessage("" + roomData.getData().getDefaultzuoqi());
                    msg1.setIsfensi("" + roomData.getData().getIsfensi());
                    msg1.setRoomrole("" + roomData.getData().getRoomrole());
                }
                msg1.setSex("" + userDataBean.sex);
                msg1.setName(userDataBean.nick + "");
                Gson gson1 = new Gson();
                String msgData1 = gson1.toJson(msg1);
                // Receivers in onCustomMessage treat type 14 as an effect URL to play or download.
                if (roomData != null && !roomData.getData().getDefaultzuoqi().equals("")) {
                    roomManager.sendRoomCustomMsg(msgData1, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String msg) {
                            if (code != 0) {
                                // 消息发送失败
                                Log.e("==发送坐骑失败==", code + "====" + msg);
                            }

                        }
                    });
                }


            }

        }
    }

    @Override
    public final void onUserLeftRoom(RoomInfo.RoomMember user) {
    }

    /**
     * Leaves and finishes first, then shows the disband notice.
     */
    @Override
    public final void onRoomDisbanded(String roomId) {
        exitRoom();
        com.blankj.utilcode.util.ToastUtils.showLong("房主已解散房间");
    }

    /**
     * ownerId becoming non-null is what lets queue-mode seat taps go ahead.
     */
    @Override
    public final void onRoomInfoChange(RoomInfo.RoomDetail roomDetail) {
        ownerId = roomDetail.ownerId;
    }

    /**
     * Mirrors the reported seats into seatList by index, redraws, then fetches profiles for users
     * who newly appeared. The profile reply fills names, avatars and userDefined, and pushes the
     * seats to an open gift fragment. On the first sync, it also clears any seat still held by the
     * current user. seatInfoList must not be longer than seatList.
     */
    @Override
    public final void onSeatListChange(List<RoomInfo.SeatInfo> seatInfoList) {
        Log.e("====麦位更新==", "=====");
        List<String> changedUserIds = new ArrayList<>();
        for (int index = 0; index < seatInfoList.size(); index++) {
            RoomInfo.SeatInfo info = seatInfoList.get(index);
            SeatItem seat = seatList.get(index);
            // Only a non-null user who differs from the one already on the seat is fetched. For
            // example, seat 3 going from empty to u1 adds u1, while u1 staying on seat 3 adds
            // nothing and keeps the cached name.
            if (info.userId != null && !info.userId.equals(seat.userId)) {
                changedUserIds.add(info.userId);
            }
            // userId is copied for empty seats too, so a seat that empties gets a null user; its
            // old name and avatar remain but are not drawn.
            seat.userId = info.userId;

            // Status 0 is free, 1 used and 2 locked; any other value leaves isUsed and isClose as
            // they were.
            switch (info.status) {
                case 0:  // 空位
                    seat.isUsed = false;
                    seat.isClose = false;
                    break;
                case 1:  // 已占用
                    seat.isUsed = true;
                    seat.isClose = false;
                    break;
                case 2:  // 已封禁
                    seat.isUsed = false;
                    seat.isClose = true;
                    break;
            }
            seat.isMute = info.mute;
        }
        seatAdapter.notifyDataSetChanged();
        roomManager.getUserInfoList(changedUserIds, new VoiceRoomManager.UserListCallback() {
            @Override
            public void onCallback(int code, List<RoomInfo.RoomMember> members) {
                // 建立成员Map，查找更快
                Map<String, RoomInfo.RoomMember> memberMap = new HashMap<>();
                // A map from user id to member lets each seat look up its profile once instead of
                // scanning the list.
                for (RoomInfo.RoomMember member : members) {
                    memberMap.put(member.userId, member);
                }

                for (int index = 0; index < seatInfoList.size(); index++) {
                    RoomInfo.RoomMember member = memberMap.get(seatInfoList.get(index).userId);
                    if (member != null) {
                        SeatItem item = seatList.get(index);
                        // The seat is written only when it still holds the same user, since it may
                        // have changed again before the profile reply arrived.
                        if (member.userId.equals(item.userId)) {
                            item.userName = member.userName;
                            item.userAvatar = member.userAvatar;
                            item.userDefined = member.userDefined;
                        }
                    }
                }
                if (giftFragment != null) {
                    giftFragment.setSeatData(seatList, userRoomId, "audience");
                    giftFragment.refreshWheatAdapter();
                }
                // First-sync cleanup: any seat marked used by the current user gets status 0 and
                // an empty user in the group attributes, keeping its mute flag.
                if (!hasSyncedSelf) {
                    hasSyncedSelf = true;
                    // 首次同步时清除本人残留的麦位
                    for (int index = 0; index < seatList.size(); index++) {
                        SeatItem seat = seatList.get(index);
                        if (seat.isUsed && seat.userId.equals(currentUserId)) {
                            SeatAttribute info = new SeatAttribute();
                            info.status = 0;
                            info.mute = seat.isMute;
                            info.user = "";

                            HashMap<String, String> attributeMap = AttributeMapper.toAttributeMap(index, info);
                            V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode,
                                    attributeMap,
                                    new V2TIMCallback() {
                                        @Override
                                        public void onError(int code, String desc) {
                                            new StringBuilder("====onError===").append(code).append("==msg===").append(desc);
                                        }

                                        @Override
                                        public void onSuccess() {
                                        }
                                    });
                        }
                    }
                }
                // Redraws again so the fetched names and avatars appear.
                seatAdapter.notifyDataSetChanged();
            }
        });
        // Set straight away, without waiting for the profile reply.
        seatsLoaded = true;
    }

    /**
     * Syncs the mic button with micStatus. A value of 20 enables and selects it and reports 0 to
     * the server; anything else disables it and reports 1.
     */
    private void updateMicButton() {
        if (micStatus == 20) {
            btn_mic.setSelected(true);
            btn_mic.setEnabled(true);
            updateWheatStatus(0);
            return;
        }
        btn_mic.setSelected(false);
        btn_mic.setEnabled(false);
        updateWheatStatus(1);
    }

    /**
     * Parses each room custom message as MessageDataBean and dispatches on messageType: 2 queue
     * updates for admins, 6 background, 7 kick, 10 and 11 admin grant and removal, 12 gift effect
     * setting, 14 entry effect, 15 chat mute. Everything else is appended to chat; 3 also shows
     * the join banner, and 5 also stores the notice. Any exception while parsing or handling is
     * caught and printed.
     */
    @Override
    public final void onCustomMessage(String message, RoomInfo.RoomMember sender) {
        // 解析消息并更新UI
        try {
            RoomMessageDataBean.MessageDataBean event = new Gson().fromJson(message, RoomMessageDataBean.MessageDataBean.class);
            new StringBuilder().append(message).append("===");
            if (event != null) {

                if (event.getMessageType() == 2) {
                    //处理排麦消息
                    if (roomData.getData().getRoomrole() == 2) {
                        // An apply is appended first. The loop then updates MaiId on every queued
                        // entry from the same sender, while a cancel removes that sender's
                        // entries.
                        if (event.getMessage().equals("上麦")) {
                            wheatApplyList.add(event);
                        }
                        for (int index = 0; index < wheatApplyList.size(); index++) {
                            if (event.getTXuserId().equals(wheatApplyList.get(index).getTXuserId())) {
                                if (event.getMessage().equals("上麦")) {
                                    wheatApplyList.get(index).setMaiId(event.getMaiId());
                                } else {
                                    wheatApplyList.remove(index);
                                }
                            }
                        }
                        if (wheatApplyAdapter != null) {
                            wheatApplyAdapter.notifyDataSetChanged();
                        }

                        if (wheatCountText != null) {
                            wheatCountText.setText("当前排麦人数：" + wheatApplyList.size());
                        }
                        // The badge shows the queue size and hides at zero.
                        if (wheatApplyList.size() > 0) {
                            tv_textPMNum.setVisibility(View.VISIBLE);
                            tv_textPMNum.setText("" + wheatApplyList.size());
                        } else {
                            tv_textPMNum.setVisibility(View.GONE);
                        }
                    }
                } else if (event.getMessageType() == 6) {
                    //房主更换背景消息，房间背景更换
                    GlideLoader.loadUncached(VoiceRoomNewAudienceActivity.this, "" + event.getMessage(), iv_roonBeijing);
                } else if (event.getMessageType() == 7) {
                    //看是否是自己  是自己就断开连接退出房间
                    if (event.getMessage().equals(currentUserId)) {
                        // When kicked, the client leaves the room, starts MainActivity and runs
                        // exitRoom, which finishes this screen.
                        roomManager.exitRoom(new VoiceRoomManager.ActionCallback() {
                            @Override
                            public void onActionResult(int code, String msg) {

                            }
                        });
                        ToastUtils.showToast("你已被踢出房间！");
                        startActivity(new Intent(VoiceRoomNewAudienceActivity.this, MainActivity.class));
                        exitRoom();
                    }
                } else if (event.getMessageType() == 10) {
                    //房间添加管理员 看是否是自己
                    if (event.getMessage().equals(String.valueOf(userDataBean.userId))) {
                        // Granting admin sets roomrole 2 and shows the queue button; the match is
                        // against userDataBean.userId, not the IM id.
                        roomData.getData().setRoomrole(2);
                        rl_wheatView.setVisibility(View.VISIBLE);

                    }
                } else if (event.getMessageType() == 11) {
                    //房间删除管理员 看是否是自己
                    if (event.getMessage().equals(String.valueOf(userDataBean.userId))) {
                        // Removing admin sets roomrole 3 and hides the queue button.
                        roomData.getData().setRoomrole(3);
                        rl_wheatView.setVisibility(View.GONE);

                    }
                } else if (event.getMessageType() == 12) {
                    //礼物显示效果
                    roomData.getData().setGifteffects(Integer.parseInt(event.getMessage()));
                } else if (event.getMessageType() == 14) {
                    //坐骑动效
                    if (event.getMessage() != null && !event.getMessage().equals("")) {
                        String url = event.getMessage();
                        // Entry effects play from the cached file when present; otherwise the file
                        // is downloaded and nothing plays this time. Unlike gifts, this path
                        // ignores gifteffects and canPlayGift.
                        boolean isFile = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));
                        new StringBuilder("===").append(isFile).append("==").append(url);
                        if (isFile) {
                            rl_svgaLayout.removeView(getGiftTopViewNew());
                            rl_svgaLayout.addView(getGiftTopViewNew());
                            getGiftTopViewNew().showGiftFile(url, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));

                        } else {
                            onDownloadGifsFile(String.valueOf(url));
                        }
                    }

                } else if (event.getMessageType() == 15) {
                    //房间管理员禁言 看是否是自己
                    new StringBuilder().append(event.getMessageType()).append("===");
                    if (event.getMessage().equals(String.valueOf(userDataBean.userId))) {
                        // The mute state for the target arrives in MaiId and is parsed as an int;
                        // 1 is the value that blocks chat and emoji.
                        roomData.getData().setIsjinyan(Integer.parseInt(event.getMaiId()));

                    }
                } else {
                    if (event.getMessageType() == 3) {
                        //有人进入房间消息
                        getJoinRoomiaoPingViewNew().showUserJoin(event.getName());
                        // The join view is filled at once, and a banner task is also scheduled for
                        // the same name.
                        JoinRoomAnimation achorPiaoPingView = new JoinRoomAnimation("" + event.getName());
                        achorPiaoPingView.setPriority(AnimPriority.DEFAULT).schedule();

                    }
                    if (event.getMessageType() == 5) {
                        //公告消息
                        roomData.getData().setRoomnotice("" + event.getMessage());
                    }
                    Gson gson = new Gson();
                    gson.toJson(event);
                    // Types that reach here are shown in chat; the types handled in the branches
                    // above are not.
                    appendMessage(event);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends on the UI thread, so callers can use it from any callback. Once the list passes 1000
     * items, the oldest are removed down to 900 before adding: 1001 items become 900, then 901.
     */
    private void appendMessage(RoomMessageDataBean.MessageDataBean message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 消息过多时裁剪到900条
                if (imMessages.size() > 1000) {
                    while (imMessages.size() > 900) {
                        imMessages.remove(0);
                    }
                }
                imMessages.add(message);
                imAdapter.notifyDataSetChanged();
                recy_IM_View.smoothScrollToPosition(imAdapter.getItemCount());
            }
        });
    }


    /**
     * Removes the seated user from the admin queue and refreshes the badge. If it is the current
     * user, it also resets the apply state, records the seat, sets micStatus to 20, and lets
     * updateMicButton enable the mic and report 0.
     */
    @Override
    public final void onUserOnWheat(int position, RoomInfo.RoomMember user) {
        // 更新座位列表UI
        Log.e("====上麦==" + position, user.userId + "==" + currentUserId);

        if (wheatApplyList.size() > 0) {
            for (int index = 0; index < wheatApplyList.size(); index++) {
                if (user.userId.equals(wheatApplyList.get(index).getTXuserId())) {
                    wheatApplyList.remove(index);
                }
            }
            if (wheatApplyAdapter != null) {
                wheatApplyAdapter.notifyDataSetChanged();
            }

            if (wheatApplyList.size() > 0) {
                tv_textPMNum.setVisibility(View.VISIBLE);
                tv_textPMNum.setText("" + wheatApplyList.size());
            } else {
                tv_textPMNum.setVisibility(View.GONE);
            }
        } else {
            tv_textPMNum.setVisibility(View.GONE);
        }
        if (user.userId.equals(currentUserId)) {
            applyAllowed = true;
            if (roomData != null && roomData.getData().getRoomrole() == 2) {
                rl_wheatView.setVisibility(View.VISIBLE);
            } else {
                rl_wheatView.setVisibility(View.GONE);
            }
            micStatus = 20; // 设置为已上麦状态
            mySeatIndex = position;
            updateMicButton();
            // The app-wide online flag marks that this user is on a seat.
            BaseAppLication.getInstance().isOnline = true;
        }
    }

    /**
     * Acts for the current user only: resets the apply state, sets micStatus 21 and mySeatIndex
     * -1, and marks the app-wide flag offline. The panel reset and mic update are skipped once
     * onDestroy has set the panel to null.
     */
    @Override
    public final void onUserOffWheat(int position, RoomInfo.RoomMember user) {
        Log.e("====下麦==" + position, user.userId + "==" + currentUserId);
        // 更新座位列表UI
        if (user.userId.equals(currentUserId)) {
            Log.e("====下麦222==" + position, user.userId + "==" + currentUserId);
            applyAllowed = true;
            if (roomData != null && roomData.getData() != null && roomData.getData().getRoomrole() == 2) {
                rl_wheatView.setVisibility(View.VISIBLE);
            } else {
                rl_wheatView.setVisibility(View.GONE);
            }
            micStatus = 21; // 设置为已下麦状态
            mySeatIndex = -1;

            if (mAnchorAudioPanel != null) {
                mAnchorAudioPanel.reset();
                updateMicButton();
            }
            BaseAppLication.getInstance().isOnline = false;

        }
    }

    /**
     * Only the current user's own seat changes the mic button: muted disables it, unmuted
     * re-enables and selects it. The seat's isMute flag itself is updated through
     * onSeatListChange.
     */
    @Override
    public final void onSeatMuteChanged(int position, boolean isMuted) {
        // 更新麦位静音状态UI
        SeatItem seat = seatList.get(position);
        if (seat.userId != null && seat.userId.equals(currentUserId)) {
            if (isMuted) {
                //被静麦
                btn_mic.setSelected(false);
                btn_mic.setEnabled(false);

            } else {
                //解除静麦
                btn_mic.setSelected(true);
                btn_mic.setEnabled(true);
            }
        }
    }

    /**
     * Only locking is announced; unlocking is silent.
     */
    @Override
    public final void onSeatLockChanged(int position, boolean isLocked) {
        // 更新麦位锁定状态UI
        if (isLocked) {
            com.blankj.utilcode.util.ToastUtils.showShort(position + "号位已被封禁");
        }
    }

    /**
     * Only invites with inviteID "2" are shown. Any dialog still showing is dismissed before a new
     * one is made for the seat number. Accepting or rejecting replies to the inviter through
     * roomManager.
     */
    @Override
    public final void onInviteReceived(String inviterId, String inviterName, String inviteID, String _seatNumber) {
        if (inviteID.equals("2")) {
            if (confirmDialog != null && confirmDialog.isAdded()) {
                confirmDialog.dismiss();
            }
            Log.e("====邀请===", inviterId + "===" + _seatNumber);
            confirmDialog = new ConfirmDialogFragment();
            // A non-numeric seat number throws NumberFormatException before any dialog is shown.
            int seatNumber = Integer.parseInt(_seatNumber);
            confirmDialog.messageText = "主播邀请你上" + seatNumber + "号麦";
            confirmDialog.confirmListener = () -> {
                // 接受邀请
                roomManager.acceptInvitation(inviterId);
            };
            confirmDialog.cancelListener = () -> {
                // 发送拒绝给房主
                roomManager.rejectInvitation(inviterId);

            };

            // The tag includes the seat number; for example, seat 4 gives confirm_fragment4.
            confirmDialog.show(getFragmentManager(), "confirm_fragment" + seatNumber);

        }

    }

    /**
     * Seats an invitee who accepted, using the seat index stored for them; nothing happens if none
     * was stored or the seat is already used.
     */
    @Override
    public final void onInviteAccepted(String inviteeId, String message) {
        Log.e("==被邀请者接受邀请==", inviteeId + "===" + message);
        // remove both reads and clears the entry, so a repeated acceptance does not seat anyone a
        // second time.
        Integer position = inviteSeatMap.remove(inviteeId);
        if (position != null) {
            if (!seatList.get(position).isUsed) {
                roomManager.enterSeat(position.intValue(), new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String msg1) {
                        if (code == 0) {
                            new StringBuilder().append(code).append("===").append(msg1);

                        }
                    }
                });
            }
        }

    }

    @Override
    public final void onInviteRejected(String inviteeId, String message) {
        Log.e("===onInviteeRejected==", inviteeId + "====" + message);
    }


    /**
     * Banner task for a user joining: the shared join view is attached in onStart and detached in
     * onEnd, so it is in the layout only while the task runs.
     */
    final class JoinRoomAnimation extends AnimationTask {
        private String nickname;

        public JoinRoomAnimation(String _nickname) {
            nickname = _nickname;
        }

        @Override
        public final void onStart() {
            super.onStart();
            // 播放进入房间动画
            rl_joinRoom.addView(getJoinRoomiaoPingViewNew());
            //将昵称加入view
            getJoinRoomiaoPingViewNew().showUserJoin(nickname);

        }

        @Override
        public final void onEnd() {
            super.onEnd();
            rl_joinRoom.removeView(getJoinRoomiaoPingViewNew());
        }
    }

    /**
     * Banner task for a received gift; it attaches the gift banner view for the task's lifetime in
     * the same way.
     */
    final class GiftPiaoPingAnimation extends AnimationTask {
        private RoomRecePtionServerGifsBean.DataBean giftData;

        public GiftPiaoPingAnimation(RoomRecePtionServerGifsBean.DataBean _giftData) {
            giftData = _giftData;
        }

        @Override
        public final void onStart() {
            super.onStart();
            rl_PiaoPingLayout.addView(getGiftPiaoPingViewNew());
            //将礼物信息加入view
            getGiftPiaoPingViewNew().showGift(giftData);

        }

        @Override
        public final void onEnd() {
            super.onEnd();
            rl_PiaoPingLayout.removeView(getGiftPiaoPingViewNew());
        }
    }

    /**
     * Tears down in order: leave the room, stop the refresh loop, unregister from EventBus, and
     * release the audio panel. Setting the panel to null is what makes onUserOffWheat skip its
     * panel work afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        exitRoom();
        if (handler != null) {
            handler.removeCallbacks(null);
            // Clearing every message stops the 30-second refresh loop for good.
            handler.removeCallbacksAndMessages(null);
        }
        //解绑
        EventBus.getDefault().unregister(this);
        if (mAnchorAudioPanel != null) {
            mAnchorAudioPanel.unInit();
            mAnchorAudioPanel = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserData() runs on every resume.
        getUserData();
    }

    /**
     * Back does not close the room: it minimises and opens MainActivity, and returning true stops
     * the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            minimizeRoom();
            startActivity(new Intent(VoiceRoomNewAudienceActivity.this, MainActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Posts a RoomMinimalityEvent with closeRoomFloat true and this room's ids and image, moves
     * the task to the back, and brings preRoomTaskId forward when it is positive. The room session
     * stays alive.
     */
    public final void minimizeRoom() {
        // 发送eventbus
        RoomMinimalityEvent musicEvent = new RoomMinimalityEvent();
        musicEvent.setCloseRoomFloat(true);
        musicEvent.setAnchor(false);
        musicEvent.setRoomType(1);
        musicEvent.setTengxunCode(tengxunCode);
        musicEvent.setUserRoomId(userRoomId);
        if (roomData != null) {
            musicEvent.setRoomImageFM("" + roomData.getData().getRoomimg());
        }
        EventBus.getDefault().post(musicEvent);
        // moveTaskToBack(true) sends the whole task back even when this activity is not its root.
        moveTaskToBack(true);
        // 恢复之前的任务
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (preRoomTaskId > 0) {
            am.moveTaskToFront(preRoomTaskId, 0);
        }
    }

    /**
     * Posts a RoomMinimalityEvent with closeRoomFloat false, leaves the room through roomManager
     * if one exists, clears the IM app's online flag, and finishes. onDestroy also calls it, so it
     * can run a second time after an earlier exit.
     */
    final void exitRoom(){
        // 退出房间逻辑

        RoomMinimalityEvent musicEvent = new RoomMinimalityEvent();
        musicEvent.setRoomType(1);
        musicEvent.setAnchor(false);
        musicEvent.setCloseRoomFloat(false);
        EventBus.getDefault().post(musicEvent);
        if (roomManager != null) {
            roomManager.exitRoom(new VoiceRoomManager.ActionCallback() {
                @Override
                public void onActionResult(int code, String msg) {
                }
            });
        }
        // This clears TXAppLication's flag, while the seat callbacks set BaseAppLication's
        // isOnline.
        TXAppLication.getInstanceTX().isOnline = false;

        finish();
    }

    /**
     * Polled every 30 seconds. It reads the group attributes for tengxunCode, decodes them with
     * AttributeMapper, and copies user, used, locked and mute into seatList by index. Names and
     * avatars are not fetched here.
     */
    private void refreshSeatAttributes() {
        if (tengxunCode != null) {
            // A null key list asks for all group attributes.
            V2TIMManager.getGroupManager().getGroupAttributes(tengxunCode, null, new V2TIMValueCallback<Map<String, String>>() {
                @Override
                public void onError(int code, String desc) {
                    new StringBuilder("====onError===").append(code).append("==msg===").append(desc);
                }

                @Override
                public void onSuccess(Map<String, String> map) {
                    // 群属性键值对即麦位数据
                    if (map != null) {
                        seatInfos = AttributeMapper.fromAttributeMap(map);
                        // Bounded by both lists, so decoded seats beyond the nine entries are
                        // ignored.
                        for (int index = 0; index < seatInfos.size() && index < seatList.size(); index++) {
                            SeatAttribute info = seatInfos.get(index);
                            SeatItem seat = seatList.get(index);
                            seat.userId = info.user;
                            // Status 1 means used and 2 locked; 0 or any other value clears both
                            // flags.
                            seat.isUsed = info.status == 1;
                            seat.isClose = info.status == 2;
                            seat.isMute = info.mute;
                        }
                        seatAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private void refreshOnlineCount() {
        HttpParams params = new HttpParams();
        //房间id
        params.put("roomid", "" + userRoomId);
        // Polled every 30 seconds. On code 0 the data field is shown as the people count; errors
        // are ignored.
        EasyHttp.post(BaseNetWorkAllApi.APP_getOnlineNumberOfRoom).params(params).accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        tv_RoomPeopleNum.setText("" + jsonObject.opt("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the profile for an IM id in this room. On code 0 with data, it stores the profile
     * and the id and opens the user card. Admin tools are shown when the current user's roomrole
     * is 2, and fromMessage, position and isMute decide which tools appear.
     */
    private void showUserInfo(boolean fromMessage, String txCode, int position, boolean isMute) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_txCodelookTinfo).params("txcode", String.valueOf(txCode))
                .params("roomid", "" + userRoomId).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        targetUserData = new Gson().fromJson(s, RoomUserDataBean.class);
                        targetTxCode = txCode;
                        if (targetUserData != null && targetUserData.getData() != null) {
                            //弹出用户信息
                            showUserSettingPopup(fromMessage, position, isMute,
                                    roomData != null && roomData.getData().getRoomrole() == 2);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Leaves the user's own seat through roomManager. On success it reports 1 to the server and
     * broadcasts a type-2 leave message with this seat index; the mic button is disabled once that
     * send succeeds.
     */
    private void leaveSeatAt(int position) {
        roomManager.leaveSeat(new VoiceRoomManager.ActionCallback() {
            @Override
            public void onActionResult(int code, String msg) {
                if (code == 0) {
                    hasSyncedSelf = false;
                    updateWheatStatus(1);
                    RoomMessageDataBean.MessageDataBean dataMsg = new RoomMessageDataBean.MessageDataBean();
                    dataMsg.setMessage("下麦");
                    dataMsg.setPic("" + userDataBean.pic);
                    dataMsg.setUserid("" + userDataBean.userId);
                    dataMsg.setMessageType(2);
                    dataMsg.setName("" + userDataBean.nick);
                    dataMsg.setTXuserId("" + currentUserId);
                    dataMsg.setMaiId("" + position);
                    dataMsg.setSex("" + userDataBean.sex);
                    String mMsgData = new Gson().toJson(dataMsg);
                    roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String msg) {
                            if (code == 0) {
                                btn_mic.setSelected(false);
                                btn_mic.setEnabled(false);
                            } else {
                                Log.e("==消息发送失败==", code + "====" + msg);
                                com.blankj.utilcode.util.ToastUtils.showShort("消息发送失败!");
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast("下麦失败: " + msg);
                }
            }
        });
    }

    /**
     * Admin seat menu for an empty seat. A locked seat offers only unlocking. An open seat also
     * offers inviting a user, which opens the list screen in seat mode with positionWheat, and
     * taking the seat's user down. Every action dismisses the popup.
     */
    private void showWheatManagePopup(int position, boolean isClosed) {
        wheatManageView = View.inflate(VoiceRoomNewAudienceActivity.this, R.layout.room_wheatmangment_layout, null);
        wheatManagePopup = new PopupWindow(wheatManageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheatManagePopup.setFocusable(true);
        wheatManagePopup.setOutsideTouchable(true);
        wheatManagePopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        wheatManagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        TextView tv_GoWheat = wheatManageView.findViewById(R.id.tv_GoWheat);
        TextView tv_HoldupWheat = wheatManageView.findViewById(R.id.tv_HoldupWheat);
        TextView tv_FengJMW = wheatManageView.findViewById(R.id.tv_FengJMW);
        if (isClosed) {
            tv_HoldupWheat.setVisibility(View.GONE);
            tv_GoWheat.setVisibility(View.GONE);
            tv_FengJMW.setText("解禁麦位");
        } else {
            tv_HoldupWheat.setVisibility(View.VISIBLE);
            tv_GoWheat.setVisibility(View.VISIBLE);
            tv_FengJMW.setText("封禁麦位");
        }
        tv_GoWheat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //呼出好友列表或者直播间观众列表   邀请上麦
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomAdminAllListActivity.class)
                                .putExtra("SeatEntityList", (Serializable) seatList).putExtra("isSeat", "Yes")
                                .putExtra("userRoomId", "" + userRoomId).putExtra("identity", "audience")
                                .putExtra("positionWheat", "" + position)
                );
                if (wheatManagePopup != null) {
                    wheatManagePopup.dismiss();
                }
            }
        });
        wheatManageView.findViewById(R.id.tv_FengJMW).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isClosed) {
                    // closeSeat with true locks this seat and with false unlocks it; the result is
                    // only toasted.
                    roomManager.closeSeat(position, true, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String msg) {
                            if (code == 0) {
                                ToastUtils.showToast("麦位已封禁");
                            } else {
                                ToastUtils.showToast(msg);
                            }
                        }
                    });
                } else {
                    roomManager.closeSeat(position, false, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String msg) {
                            if (code == 0) {
                                ToastUtils.showToast("麦位已缓封禁");
                            } else {
                                ToastUtils.showToast(msg);
                            }
                        }
                    });
                }
                if (wheatManagePopup != null) {
                    wheatManagePopup.dismiss();
                }
            }
        });
        wheatManageView.findViewById(R.id.tv_HoldupWheat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // kickSeat removes whoever is on this seat when it runs.
                roomManager.kickSeat(position, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String msg) {
                        if (code == 0) {
                            ToastUtils.showToast("已抱下该主播");

                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }
                });
                if (wheatManagePopup != null) {
                    wheatManagePopup.dismiss();
                }
            }
        });
        wheatManageView.findViewById(R.id.tv_WMdismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wheatManagePopup != null) {
                    wheatManagePopup.dismiss();
                }
            }
        });

        wheatManagePopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Empty-seat tap for non-admins. Queue mode (paimaiEnabled) needs ownerId and an unseated
     * user, then opens the apply dialog for that seat. Direct mode toggles: a seated user leaves
     * the current seat instead of moving, and an unseated user takes this seat with enterSeat.
     */
    private void onEmptySeatClick(int position) {
        if (paimaiEnabled) {
            // 使用排麦逻辑
            if (ownerId != null) {
                if (micStatus == 20) {
                    com.blankj.utilcode.util.ToastUtils.showShort("您已经是麦上主播了~");
                    return;
                }
                showApplyWheatDialog(position);
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort("房间还没准备好!");
            }
        } else {
            // 使用普通抱麦逻辑
            if (micStatus == 20) {
                roomManager.leaveSeat(new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String msg) {
                        if (code == 0) {
                            updateWheatStatus(1);
                            // micStatus is set as soon as leaveSeat succeeds, before the room
                            // reports the change through onUserOffWheat.
                            micStatus = 21; // 设置为已下麦状态
                            RoomMessageDataBean.MessageDataBean dataMsg = new RoomMessageDataBean.MessageDataBean();
                            dataMsg.setMessage("下麦");
                            dataMsg.setPic("" + userDataBean.pic);
                            dataMsg.setUserid("" + userDataBean.userId);
                            dataMsg.setMessageType(2);
                            dataMsg.setName("" + userDataBean.nick);
                            dataMsg.setTXuserId("" + currentUserId);
                            dataMsg.setMaiId("" + position);
                            dataMsg.setSex("" + userDataBean.sex);
                            BaseAppLication.getInstance().isOnline = false;
                            String mMsgData = new Gson().toJson(dataMsg);
                            roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                                @Override
                                public void onActionResult(int code, String msg) {
                                    if (code == 0) {
                                        // After a successful leave broadcast, the audio panel's
                                        // playback and settings are reset.
                                        mAnchorAudioPanel.stopPlay();
                                        mAnchorAudioPanel.reset();
                                    } else {
                                        Log.e("==消息发送失败==", code + "====" + msg);
                                        com.blankj.utilcode.util.ToastUtils.showShort("消息发送失败!");
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showToast("下麦失败: " + msg);
                        }
                    }
                });
            } else {
                // On enterSeat success, the code reports 0, sets micStatus to 20 and sends a
                // type-2 apply message with this seat's index.
                roomManager.enterSeat(position, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String msg) {
                        if (code == 0) {
                            updateWheatStatus(0);

                            hasSyncedSelf = false;

                            micStatus = 20; // 设置为已上麦状态
                            RoomMessageDataBean.MessageDataBean dataMsg = new RoomMessageDataBean.MessageDataBean();
                            dataMsg.setMessage("上麦");
                            dataMsg.setPic("" + userDataBean.pic);
                            dataMsg.setUserid("" + userDataBean.userId);
                            dataMsg.setMessageType(2);
                            dataMsg.setName("" + userDataBean.nick);
                            dataMsg.setTXuserId("" + currentUserId);
                            dataMsg.setMaiId("" + position);
                            dataMsg.setSex("" + userDataBean.sex);
                            BaseAppLication.getInstance().isOnline = true;
                            String mMsgData = new Gson().toJson(dataMsg);
                            roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                                @Override
                                public void onActionResult(int code, String msg) {
                                    if (code != 0) {
                                        Log.e("==消息发送失败==", code + "====" + msg);
                                        com.blankj.utilcode.util.ToastUtils.showShort("消息发送失败!");
                                    }
                                }
                            });

                        } else {
                            ToastUtils.showToast("抱麦失败: " + msg);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a looping frame animation for the speaking halo. Frame resources are found by
     * reflection on R.mipmap field names, and missing names are skipped, so the animation holds as
     * many frames as exist.
     */
    private void setupHaloAnimation(Context context, ImageView view) {
        //初始化逐帧动画
        AnimatedFrameDrawable animatedDrawable = new AnimatedFrameDrawable();
        animatedDrawable.finishListener = new AnimatedFrameDrawable.AnimationEndListener() {
            @Override
            public void onFinish() {
                animatedDrawable.stop();
            }
        };
        for (int index = 0; index < 50; index++) {
            //通过反射获得id
            try {
                // The name is "shuohua_000" plus the index with no padding: index 7 gives
                // shuohua_0007 and index 12 gives shuohua_00012. getInt on a static field ignores
                // its object argument.
                int resId = R.mipmap.class.getDeclaredField("shuohua_000" + index).getInt(R.mipmap.class);
                // Each frame lasts 50 ms, so 50 frames make a 2.5-second loop.
                animatedDrawable.addFrame(context.getResources().getDrawable(resId), 50);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Looping is on; onBind starts or stops the drawable for each seat.
        animatedDrawable.setOneShot(false);
        view.setImageDrawable(animatedDrawable);
    }

    /**
     * Follows ("1") or unfollows ("2") a user. On code 0 the user card closes, and the server msg
     * is toasted either way. The card's follow text changes only when showUserInfo builds the card
     * again.
     */
    private void followUser(String userId, String type) {
        HttpParams params = new HttpParams();
        params.put("userid", String.valueOf(userId));
        params.put("leixing", String.valueOf(type));
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(params).accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0 && userSettingPopup != null) {
                        userSettingPopup.dismiss();
                    }
                    ToastUtils.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Type 1 posts to APP_roomjinyan and any other value to APP_canceljinyan, targeting the open
     * card's user id; no loading indicator is shown.
     */
    private void setMuteMessage(int type) {
        HttpParams params = new HttpParams();
        String url = type == 1 ? BaseNetWorkAllApi.APP_roomjinyan : BaseNetWorkAllApi.APP_canceljinyan;
        params.put("roomid", "" + userRoomId);
        params.put("jyuserid", "" + targetUserData.getData().getId());
        EasyHttp.post(url).params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0 && userSettingPopup != null) {
                        userSettingPopup.dismiss();
                    }
                    ToastUtils.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the block for userId in this room, closing the card on code 0 and toasting the server
     * msg.
     */
    private void blockUser(boolean fromMessage, String userId, int position) {
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        params.put("lhuserid", String.valueOf(userId));
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_roomlahei).params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0 && userSettingPopup != null) {
                        userSettingPopup.dismiss();
                    }
                    ToastUtils.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On code 0 it broadcasts a type-9 message holding the room id. Only after that send succeeds
     * does it open the fan group screen and close the popup. The success toast shows as soon as
     * the server accepts, whether or not the broadcast goes out.
     */
    private void joinFanClub() {
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_joinTheFanClub).params(params).accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                        // 发送加入粉丝团消息
                        RoomMessageDataBean.MessageDataBean messageData = new RoomMessageDataBean.MessageDataBean();
                        messageData.setMessage("" + roomData.getData().getRoomid());
                        messageData.setPic("" + userDataBean.pic);
                        messageData.setUserid("" + userDataBean.userId);
                        messageData.setMessageType(9);
                        messageData.setName("" + userDataBean.nick);
                        messageData.setTXuserId("" + currentUserId);
                        messageData.setMaiId("0");
                        messageData.setNobilityPic("" + userDataBean.medal);
                        messageData.setSex("" + userDataBean.sex);

                        String mMsgData = new Gson().toJson(messageData);

                        roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                            @Override
                            public void onActionResult(int code, String msg) {
                                if (code == 0) {
                                    //加入成功后进入粉丝团页面
                                    startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomFansTuanActivity.class)
                                                    .putExtra("identity", "audience")
                                                    .putExtra("userRoomId", "" + userRoomId)

                                    );
                                    fansClubPopup.dismiss();

                                } else {
                                    // 消息发送失败
                                    Log.e("==发送消息失败==", code + "===1=" + msg);
                                    com.blankj.utilcode.util.ToastUtils.showShort("消息发送失败!");
                                }
                            }
                        });

                        ToastUtils.showToast("加入成功");
                    } else {
                        ToastUtils.showToast(object.getString("msg"));
                        if (fansClubPopup != null) {
                            fansClubPopup.dismiss();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the user card from targetUserData. The admin section is shown only when isAnchor is
     * true: from a chat message it offers chat mute, and from a seat it offers taking the user
     * down and mic mute; kick and block appear in both.
     */
    private void showUserSettingPopup(boolean fromMessage, int position, boolean isMute, boolean isAnchor) {
        Log.e("===anchor==", isAnchor + "==");
        userSettingView = View.inflate(this, R.layout.room_userseting_layout, null);
        userSettingPopup = new PopupWindow(userSettingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        userSettingPopup.setFocusable(true);
        userSettingPopup.setOutsideTouchable(true);
        userSettingPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        userSettingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        SimpleDraweeView headImage = userSettingView.findViewById(R.id.head_image_mine);
        TextView tv_UserName = userSettingView.findViewById(R.id.tv_UserName);
        ImageView iv_UserSex = userSettingView.findViewById(R.id.iv_UserSex);
        fansCountText = userSettingView.findViewById(R.id.tv_guanzhuAndFans);
        TextView tv_userQianming = userSettingView.findViewById(R.id.tv_userQianming);
        followButton = userSettingView.findViewById(R.id.tv_ISguanzhu);
        TextView tv_userZhuYe = userSettingView.findViewById(R.id.tv_userZhuYe);
        TextView tv_userSongLI = userSettingView.findViewById(R.id.tv_userSongLI);
        TextView tv_UserShiXin = userSettingView.findViewById(R.id.tv_UserShiXin);
        GlideLoader.loadWithPlaceholder(this, "" + targetUserData.getData().getPic(), headImage);
        tv_UserName.setText("" + targetUserData.getData().getNick());
        // Sex 1 and 2 pick their icons; anything else shows the default.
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
        // Follow state 1 shows the unfollow label and 2 the follow label; the click sends the
        // opposite action.
        if (targetUserData.getData().getGuanzhuState() == 1) {
            followButton.setText("取消关注");
        } else if (targetUserData.getData().getGuanzhuState() == 2) {
            followButton.setText("关注");
        }
        //举报用户
        userSettingView.findViewById(R.id.rl_jubaoUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, ReportActivity.class)
                        .putExtra("identity", "audience").putExtra("leixing", "user").putExtra("JubaoID", targetUserData.getData().getId() + ""));
                userSettingPopup.dismiss();
            }
        });
        //私信
        tv_UserShiXin.setOnClickListener(new VoiceAudienceChatUserClickListener(this));
        //关注
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followUser("" + targetUserData.getData().getId(),
                        targetUserData.getData().getGuanzhuState() == 1 ? "2" : "1");
            }
        });
        //主页
        tv_userZhuYe.setOnClickListener(new VoiceAudienceUserProfileClickListener(this));
        //送礼
        tv_userSongLI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift action opens the one-to-one gift fragment and closes the card.
                giftFragment1v1 = new IM1V1GiftFragment();
                giftFragment1v1.show(getSupportFragmentManager());
                userSettingPopup.dismiss();
            }
        });
        if (isAnchor) {
            userSettingView.findViewById(R.id.ll_isAnchor).setVisibility(View.VISIBLE);
        } else {
            userSettingView.findViewById(R.id.ll_isAnchor).setVisibility(View.GONE);
        }
        TextView tv_tichuRoom = userSettingView.findViewById(R.id.tv_tichuRoom);
        TextView tv_BXiaWheat = userSettingView.findViewById(R.id.tv_BXiaWheat);
        TextView tv_JinMai = userSettingView.findViewById(R.id.tv_JinMai);
        TextView tv_lahei = userSettingView.findViewById(R.id.tv_lahei);
        TextView tv_JinYanMessage = userSettingView.findViewById(R.id.tv_JinYanMessage);
        // Chat-mute state 1 offers lifting it and 2 offers applying it; the click sends
        // setMuteMessage type 2 or 1 to match.
        if (targetUserData.getData().getIsjinyan() == 1) {
            tv_JinYanMessage.setText("解禁");
        } else if (targetUserData.getData().getIsjinyan() == 2) {
            tv_JinYanMessage.setText("禁言");
        }
        new StringBuilder().append(targetUserData.getData().getIsjinyan()).append("==");
        if (isAnchor) {
            if (fromMessage) {
                tv_JinYanMessage.setVisibility(View.VISIBLE);
                tv_BXiaWheat.setVisibility(View.GONE);
                tv_JinMai.setVisibility(View.GONE);
            } else {
                tv_JinYanMessage.setVisibility(View.GONE);
                tv_BXiaWheat.setVisibility(View.VISIBLE);
                tv_JinMai.setVisibility(View.VISIBLE);
            }
            // isMute comes from the seat at tap time, and the mic action sends its inverse to
            // muteSeat.
            if (isMute) {
                tv_JinMai.setText("解禁");
            } else {
                tv_JinMai.setText("禁麦");
            }
            //踢出房间
            tv_tichuRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RoomMessageDataBean.MessageDataBean dataMsg = new RoomMessageDataBean.MessageDataBean();
                    // The kick target is the card's IM id when the card was opened from chat,
                    // otherwise the user on the tapped seat. Receivers compare it with their own
                    // id and leave on a match.
                    dataMsg.setMessage("" + (fromMessage ? targetTxCode : seatList.get(position).userId));
                    dataMsg.setPic("" + userDataBean.pic);
                    dataMsg.setUserid("" + userDataBean.userId);
                    dataMsg.setMessageType(7);
                    dataMsg.setName("" + userDataBean.nick);
                    dataMsg.setTXuserId("" + currentUserId);
                    dataMsg.setMaiId("" + position);
                    String mMsgData = new Gson().toJson(dataMsg);
                    roomManager.sendRoomCustomMsg(mMsgData, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String msg) {
                            if (code != 0) {
                                Log.e("==消息发送失败==", code + "====" + msg);
                            }
                        }
                    });
                    userSettingPopup.dismiss();
                }
            });
            //抱下麦
            tv_BXiaWheat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    roomManager.kickSeat(position, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String msg) {
                            if (code != 0) {
                                ToastUtils.showToast(msg);
                            }
                        }
                    });
                    userSettingPopup.dismiss();
                }
            });
            //禁言
            tv_JinYanMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setMuteMessage(targetUserData.getData().getIsjinyan() == 1 ? 2 : 1);
                }
            });
            //禁麦
            tv_JinMai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // muteSeat acts on the seat index, so it mutes whoever holds that seat when it
                    // runs.
                    roomManager.muteSeat(position, !isMute, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String msg) {
                            if (code != 0) {
                                ToastUtils.showToast(msg);
                            }
                        }
                    });
                    userSettingPopup.dismiss();
                }
            });
            //拉黑
            tv_lahei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    blockUser(fromMessage, "" + targetUserData.getData().getId(), position);
                }
            });
        }
        userSettingPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks for the room password before entry. An empty field is refused and a mismatch clears the
     * field. A match dismisses the popup and enters through onRoomDetailLoaded, while cancel
     * leaves through exitRoom. Dismissing by tapping outside neither enters nor leaves.
     */
    private void showRoomPasswordPopup() {
        passwordView = View.inflate(this, R.layout.joinvideoroom_password_layout, null);
        passwordPopup = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        passwordPopup.setFocusable(true);
        passwordPopup.setOutsideTouchable(true);
        passwordPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        EditText et_RoomPass = passwordView.findViewById(R.id.et_RoomPass);
        passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        passwordView.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_RoomPass.getText().toString())) {
                    ToastUtils.showToast("请输入房间密码");
                    return;
                }
                // The input is compared as text with getRoompass() turned into a string.
                if (!et_RoomPass.getText().toString().equals("" + roomData.getData().getRoompass())) {
                    ToastUtils.showToast("密码错误");
                    et_RoomPass.setText("");
                    return;
                }
                passwordPopup.dismiss();
                onRoomDetailLoaded();
            }
        });
        passwordView.findViewById(R.id.tv_quqxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordPopup.dismiss();
                exitRoom();
            }
        });
        passwordPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }

    /**
     * Finishes entering once the details are known. It sets queue mode and the collect label,
     * quits the previous room's group, puts the notice at the top of chat, resets seat state, sets
     * the user's own profile, and then calls enterRoom. tengxunCode must be a decimal integer
     * string, since it is parsed twice here.
     */
    private void onRoomDetailLoaded() {
        if (roomData.getData().getRoompaimai() == 1) {
            paimaiEnabled = false;
        } else {
            paimaiEnabled = true;
        }
        tv_RoomSC.setVisibility(View.GONE);
        if (roomData.getData().getIscollect() == 1) {
            tv_RoomSC.setText("取消收藏");
        } else if (roomData.getData().getIscollect() == 2) {
            tv_RoomSC.setText("收藏");
        }
        // 退出上一个房间的群
        if (roomData.getData().getLastroomtxcode() != Integer.parseInt(tengxunCode)) {
            // The last room's group is quit only when its code differs from this room's, for
            // example 1001 against 1002; when both are equal, the group is kept.
            V2TIMManager.getInstance().quitGroup("" + roomData.getData().getLastroomtxcode(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                }
            });
        }
        if (roomData.getData().getRoomrole() == 2) {
            rl_wheatView.setVisibility(View.VISIBLE);
        } else {
            rl_wheatView.setVisibility(View.GONE);
        }
        RoomMessageDataBean.MessageDataBean noticeMsg = new RoomMessageDataBean.MessageDataBean();
        noticeMsg.setMessage("" + roomData.getData().getRoomnotice());
        noticeMsg.setPic("" + userDataBean.pic);
        noticeMsg.setUserid("" + userDataBean.userId);
        noticeMsg.setMessageType(5);
        noticeMsg.setName("" + userDataBean.nick);
        noticeMsg.setTXuserId("" + currentUserId);
        noticeMsg.setSex("" + userDataBean.sex);
        // The notice is inserted at index 0, so it is also the first item removed when
        // appendMessage trims the list.
        imMessages.add(0, noticeMsg);
        imAdapter.notifyDataSetChanged();
        seatsLoaded = false;
        mySeatIndex = -1;
        // Own seat state starts as not seated until onUserOnWheat reports otherwise.
        micStatus = 21;
        // The user's own userDefined starts with the room's getRoommeili() charm and an empty halo
        // and head wear. onBind animates a halo only for "0", so no halo runs until a halo or gift
        // update sets it.
        UserDefinedSignatureBean signatureBean = new UserDefinedSignatureBean();
        signatureBean.setCharmNum("" + roomData.getData().getRoommeili());
        signatureBean.setHeadHalo("");
        signatureBean.setHeadWear("");
        String userDefined = new Gson().toJson(signatureBean);
        roomManager.setSelfProfile("" + userDataBean.nick, "" + userDataBean.pic, userDefined);
        roomManager.enterRoom(Integer.parseInt(tengxunCode), new VoiceRoomManager.ActionCallback() {
            @Override
            public void onActionResult(int code, String msg) {
                hideLoading();
                // A failed entry toasts the reason and finishes; on success, the room callbacks
                // fill in the seats and chat.
                if (code != 0) {
                    ToastUtils.showToast("进入房间失败: " + msg);
                    finish();
                }
            }
        });
    }


}
