/*
 * Runs the owner's side of a nine-seat voice room. initData loads the room's details over HTTP,
 * and its success path calls createVoiceRoom, which creates the room through VoiceLiveManager,
 * seats the owner at index 0 and loads the audience. Room activity then arrives two ways:
 * RoomEventListener callbacks (seat changes, joins, leaves, custom JSON messages) and EventBus
 * subscriptions (gifts, halos, emoji, announcements). Both feed the shared seatList, messageList
 * and wheatApplyList and their adapters. A Handler polls group attributes and the online count
 * every 30 seconds, and onDestroy stops it. Pressing back or choosing minimize hands the room to a
 * floating window instead of closing it.
 */
package com.torteren.secondmoveliveproject.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.emoji.IMSendEmojiFragment;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.RoomEventListener;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceLiveManager;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.RoomInfo;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.SeatItem;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.UserItem;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.ConfirmDialogFragment;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.ImInputDialog;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.ImInputDialog.ImSendListener;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.SeatListDialog;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.SeatListDialog.SeatClickListener;
import com.torteren.secondmoveliveproject.activity.videolive.DrawaLotteryActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomAdminAllListActivity;
import com.torteren.secondmoveliveproject.adapter.MessageAdapter;
import com.torteren.secondmoveliveproject.task.AnimPriority;
import com.torteren.secondmoveliveproject.task.AnimationTask;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RoomEmojiSendEvent;
import com.torteren.secondmoveliveproject.bean.RoomFansTuanActivity;
import com.torteren.secondmoveliveproject.bean.RoomMasterPickSeatEven;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.bean.RoomMinimalityEvent;
import com.torteren.secondmoveliveproject.bean.RoomPeopleNumBean;
import com.torteren.secondmoveliveproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.secondmoveliveproject.bean.RoomRecePtionServerHoalBean;
import com.torteren.secondmoveliveproject.bean.RoomUserDataBean;
import com.torteren.secondmoveliveproject.bean.UserDefinedSignatureBean;
import com.torteren.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.torteren.secondmoveliveproject.gift.AnimatedFrameDrawable;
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
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;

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

public class VoiceRoomMasterActivity extends BaseActivity implements RoomEventListener, ImSendListener {

    /**
     * Records one pick-seat action as the invited user id and the target seat index. Each is
     * stored in invitedSeats under the user id, so onInviteRejected can look up who refused.
     */
    static final class SeatInvite {
        String inviteUserId;
        int seatIndex;

        private SeatInvite() {
        }
    }
    /**
     * Obtained from VoiceLiveManager.getInstance in initData, which also registers this activity
     * as its listener; onDestroy clears that listener.
     */
    protected VoiceLiveManager roomManager;
    /**
     * Holds exactly nine SeatItem entries, built in initView, where the list index is the seat
     * index. onSeatListChange writes seatList.get(i) for each incoming seat, so the room's seat
     * list must not be longer than nine (createVoiceRoom asks for nine).
     */
    protected List<SeatItem> seatList;
    /**
     * Copied from roomInfo.needRequest each time onRoomInfoChange fires.
     */
    protected boolean isPaiMai;
    @BindView(R.id.recy_SeatView)
    RecyclerView recy_SeatView;
    BaseRecyclerAdapter seatAdapter;
    /**
     * Holds the same UserItem objects as userMap and backs SeatListDialog. userMap keys them by
     * user id so repeated joins add no duplicates. The type field is set to 0 on join or leaving a
     * seat, 1 on taking a seat, and 2 while a seat request is pending.
     */
    List<UserItem> userList;
    Map<String, UserItem> userMap;
    protected SeatListDialog seatListDialog;
    protected ImInputDialog imInputDialog;
    protected ConfirmDialogFragment confirmDialog;
    /**
     * Chat entries shared with messageAdapter. addMessage trims this list, but some paths append
     * to it directly.
     */
    protected List<RoomMessageDataBean.MessageDataBean> messageList;
    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;
    private String ownerId;
    protected MessageAdapter messageAdapter;
    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing;
    @BindView(R.id.btn_mic)
    ImageView btn_mic;

    /**
     * Maps a requesting user id to the profile string given with their seat request in
     * onApplyWheat.
     */
    private Map<String, String> userPendingMap;
    @BindView(R.id.btn_sound)
    ImageView btn_sound;
    /**
     * Holds 20 after the owner's own onUserOnWheat and 21 after their onUserOffWheat.
     * updateMicState treats 20 as mic on and any other value as off.
     */
    protected int micStatus;
    /**
     * Starts false and is not reassigned in this class, so initView takes the four-column grid
     * branch.
     */
    private boolean useTwoColumns = false;

    /**
     * While true, the seat-request popup hides its tv_RowWheat and ll_paimaiLayout views.
     */
    boolean wheatRowHidden = true;
    /**
     * Keyed by invited user id, so a second pick of the same user replaces the first record.
     */
    Map<String, SeatInvite> invitedSeats;
    @BindView(R.id.tv_textPMNum)
    TextView tv_textPMNum;
    @BindView(R.id.room_heard_imageview)
    SimpleDraweeView room_heard_imageview;
    @BindView(R.id.tv_room_Name)
    TextView tv_room_Name;
    @BindView(R.id.tv_RoomSC)
    TextView tv_RoomSC;
    @BindView(R.id.tv_RoomID)
    TextView tv_RoomID;
    @BindView(R.id.tv_RoomPeopleNum)
    TextView tv_RoomPeopleNum;
    /**
     * Both start as empty beans. roomData is replaced by the room-detail response in initData, and
     * roomUserData by each lookUserInfo response. The popups and message builders read whichever
     * response arrived last.
     */
    VoiceRoomDataBean roomData = new VoiceRoomDataBean();
    RoomUserDataBean roomUserData = new RoomUserDataBean();
    @BindView(R.id.rl_joinRoom)
    RelativeLayout rl_joinRoom;
    @BindView(R.id.rl_PiaoPingLayout)
    RelativeLayout rl_PiaoPingLayout;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    /**
     * The app server's room id, sent as "roomid" in every HTTP call here. If the intent extra is
     * missing, string concatenation sends the text "null".
     */
    String userRoomId;
    //腾讯房间ID
    String tengxunCode;
    public boolean pendingExit = false;
    boolean seatGranted;
    String loginCode;
    RoomEventListener roomListener;
    List<SeatAttribute> roomMembers;
    /**
     * Stays Integer.MIN_VALUE unless set elsewhere. minimizeRoom brings a task forward only when
     * this is positive, so the default skips that step.
     */
    public static int taskId = Integer.MIN_VALUE;

    /**
     * Registers with EventBus only when not already registered, because EventBus throws on a
     * second register of the same subscriber. It also files the activity under the
     * "VoiceMasterRoom" key that exitRoom later uses to destroy it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (EventBus.getDefault().isRegistered(this)) {
        } else {
            EventBus.getDefault().register(this);
        }
        BaseAppLication.addDestoryActivity(this, "VoiceMasterRoom");
    }

    /**
     * Android accepts requestWindowFeature only before the content view is set, so this method has
     * to be called before setContentView. Keep-screen-on keeps the display awake for the whole
     * room session.
     */
    @Override
    public int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_voice_room;
    }

    /**
     * Creates every collection and dialog before any network or room call, because the room
     * callbacks and the seat dialog listener read them. The first poll message is queued with a 30
     * 000 ms delay. The room itself is created only inside the room-detail success callback, so a
     * failed request leaves the screen without a room.
     */
    @Override
    public void initData() {
        statusbar(true);
        userList = new ArrayList<>();
        userMap = new HashMap<>();
        wheatApplyList = new ArrayList<>();
        userPendingMap = new HashMap<>();
        invitedSeats = new HashMap<>();
        seatListDialog = new SeatListDialog(this);
        confirmDialog = new ConfirmDialogFragment();
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(this, messageList, handler);
        loginCode = SharedPreferencesUtils.getString(this, "logincode", "");
        userRoomId = getIntent().getStringExtra("userRoomId");
        tengxunCode = getIntent().getStringExtra("tengxunCode");
        //开始调用定时器
        handler.sendEmptyMessageDelayed(65537, 30000);
        // Registers the listener before createVoiceRoom can run, so early seat and join callbacks
        // reach this activity.
        roomManager = VoiceLiveManager.getInstance(this);
        roomManager.setListener(this);
        imInputDialog = new ImInputDialog(this);
        imInputDialog.imSendListener = this;

        // Points the effects panel at the room manager's audio effect manager, so panel changes
        // act on this room's audio.
        mAnchorAudioPanel.setAudioEffectManager(roomManager.getAudioEffectManager());

        mAnchorAudioPanel.setOnAudioEffectPanelHideListener(new AudioEffectPanel.OnAudioEffectPanelHideListener() {
            @Override
            public void onClosePanel() {
                mAnchorAudioPanel.setVisibility(View.GONE);
                mAnchorAudioPanel.hideAudioPanel();
            }
        });
        // The dialog is given userList itself, so later changes to userList show up after
        // seatListDialog.notifyDataSetChanged().
        seatListDialog.setList(userList);
        // Used when the owner picks an audience member for an empty seat. It checks local
        // occupancy first, then asks the room manager to place the user. The invite is stored
        // right after the call, not inside the result callback, so it is recorded even if
        // placement later fails.
        seatListDialog.seatClickListener = new SeatClickListener() {

            @Override
            public void onSeatClick(int seatIndex, UserItem user) {
                // seatIndex comes from seatListDialog.seatIndex, which showWheatManagePopup sets.
                // It must be 0–8, or get throws.
                if (seatList.get(seatIndex).isUsed) {
                    com.torteren.secondmoveliveproject.utils.ToastUtils.showToast("这个麦位已经有人了");
                    return;
                }
                SeatInvite invite = new SeatInvite();
                invite.inviteUserId = user.userId;
                invite.seatIndex = seatIndex;
                roomManager.pickSeat(invite.seatIndex, invite.inviteUserId, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String error) {
                        if (code == 0) {
                            new StringBuilder().append(code).append("==上麦成功=").append(error);
                        } else {
                            com.torteren.secondmoveliveproject.utils.ToastUtils.showToast("抱人上麦失败！");
                            new StringBuilder().append(code).append("===").append(error);
                        }
                    }
                });
                // Kept so that a later onInviteRejected for this user can name them in a toast.
                invitedSeats.put(invite.inviteUserId, invite);
                seatListDialog.dismiss();
            }
        };
        // hideLoading runs on both the error and the success path of the request below.
        showLoading();
        //拿到房间信息
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail)
                .params("roomid", "" + userRoomId)

                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        // If parsing yields no data object, none of the header fields are filled
                        // and createVoiceRoom is not called.
                        roomData = new Gson().fromJson(s, VoiceRoomDataBean.class);
                        if (roomData != null && roomData.getData() != null) {
                            tv_room_Name.setText("" + roomData.getData().getRoomname());

                            GlideLoader.loadWithError(VoiceRoomMasterActivity.this, "" + roomData.getData().getRoomimg(), room_heard_imageview);
                            tv_RoomID.setText("ID：" + roomData.getData().getRoomid());
                            tv_RoomSC.setText(roomData.getData().getShoucang() + "");
                            // Room creation waits for this response because it needs the room
                            // name, cover and the roompaimai setting from it.
                            createVoiceRoom();
                        }

                    }
                });
    }

    @Override
    public void initView() {
        // Only text (type 1) and emoji (type 8) lines with a non-empty sender id open a user card,
        // and never for the owner's own lines. The card opens with fromMessage true, seat 0 and
        // not muted, so it offers chat-mute instead of the seat actions.
        messageAdapter.listener = new MessageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (messageList != null) {
                    RoomMessageDataBean.MessageDataBean roomCan = new RoomMessageDataBean.MessageDataBean();
                    roomCan = messageList.get(position);
                    if (roomCan != null && roomCan.getTXuserId() != null && !roomCan.getTXuserId().equals("") &&
                            ((roomCan.getMessageType() == 1) || (roomCan.getMessageType() == 8))) {
                        if (!roomCan.getTXuserId().equals(loginCode)) {
                            //根据腾讯云code查看用户信息
                            lookUserInfo(true, roomCan.getTXuserId(), 0, false);
                        }
                    }
                }

            }
        };
        recy_IM_View.setLayoutManager(new LinearLayoutManager(this));
        recy_IM_View.setAdapter(messageAdapter);
        // Sound starts selected, meaning remote audio is heard. The mic button stays disabled
        // until onUserOnWheat reports the owner seated and updateMicState enables it.
        btn_sound.setSelected(true);
        btn_mic.setSelected(false);
        btn_mic.setEnabled(false);
        seatList = new ArrayList<>();
        // Nine items match roomParam.seatCount = 9 in createVoiceRoom and the span rules in the
        // grid below.
        for (int i = 0; i < 9; i++) {
            seatList.add(new SeatItem());
        }
        // The view type equals the position, so every seat gets its own type. Seat 0 uses the
        // owner layout, seat 8 its own layout, and the rest share the regular one. Holders are
        // therefore only reused for the same position.
        seatAdapter = new BaseRecyclerAdapter<SeatItem>(this, seatList) {
            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case 0:
                        return R.layout.room_role_avatar_master_layout;
                    case 8:
                        return R.layout.room_role_avatar_xiaoharzhu_layout;
                }
                return R.layout.room_seat_avatar_layout;
            }

            @Override
            public void onBind(BaseViewHolder viewHolder, int position) { final SeatItem data = list.get(position);
                if (data.userName != null && !data.userName.equals("")) {
                    viewHolder.getTextView(R.id.tv_UserName).setText(data.userName);
                }
                // Labels are one-based: index 0 reads "1号麦", index 8 reads "9号麦".
                viewHolder.getTextView(R.id.tv_SeatID).setText(viewHolder.getPosition() + 1 + "号麦");
                if (data.isUsed) {
                    if (data.userAvatar != null && !data.userAvatar.equals("")) {
                        Glide.with(VoiceRoomMasterActivity.this).asBitmap().load(data.userAvatar)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(viewHolder.getImageView(R.id.iv_SeatHeard));
                    } else {
                        Glide.with(VoiceRoomMasterActivity.this).asBitmap().load(R.drawable.app_default_head)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(viewHolder.getImageView(R.id.iv_SeatHeard));
                    }
                    // The talking animation starts whenever the seat is occupied and not muted,
                    // not when the user is actually speaking, and each bind builds a fresh
                    // drawable.
                    if (!data.isMute) {
                        startSpeakingAnimation(VoiceRoomMasterActivity.this, viewHolder.getImageView(R.id.iv_AllBlowUp));
                    }
                } else {
                    // An empty seat drops the last occupant's name, avatar and animation.
                    viewHolder.getTextView(R.id.tv_UserName).setText("");
                    Glide.with(VoiceRoomMasterActivity.this).load(R.drawable.room_wheat_moren_icon_new)
                            .into(viewHolder.getImageView(R.id.iv_SeatHeard));
                    viewHolder.getImageView(R.id.iv_AllBlowUp).setImageDrawable(null);
                }
                // An occupied seat held by someone else opens that user's card with the seat index
                // and mute state. An empty seat other than index 0 opens the seat-management
                // popup. An empty owner seat and the owner's own seat do nothing.
                viewHolder.getRelativeLayout(R.id.rl_itemSeat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time from the holder rather than from the bind position,
                        // so it reflects any move since binding.
                        int position = viewHolder.getPosition();
                        if (data.isUsed) {
                            //查看麦上用户
                            if (data.userId != null && !data.userId.equals(loginCode)) {
                                lookUserInfo(false, data.userId, position, data.isMute);
                            }
                        } else if (position != 0) {
                            //空麦位管理
                            showWheatManagePopup(position, data.isClose);
                        }
                    }
                });
            }
        };
        recy_SeatView.setAdapter(seatAdapter);
        // In the two-column branch the top margin comes from VipUtils.getTopMargin().
        if (useTwoColumns) {
            GridLayoutManager gm = new GridLayoutManager(this, 2);
            recy_SeatView.setLayoutManager(gm);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) recy_SeatView.getLayoutParams();
            rl.setMargins(0, VipUtils.getTopMargin(), 0, 0);
            recy_SeatView.setLayoutParams(rl);
        } else {
            GridLayoutManager gm = new GridLayoutManager(this, 4);
            // With four columns and seat 8 spanning three, the nine seats lay out as 0–3 on the
            // first row, 4–7 on the second, and seat 8 alone across three columns on the third.
            gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 8) {
                        return 3;
                    }
                    return 1;
                }
            });
            recy_SeatView.setLayoutManager(gm);
        }
    }

    /**
     * Handles room-wide control messages posted on the EventBus, each by its message type. Type 5
     * (announcement) and type 6 (background) are broadcast first and applied locally only after
     * the send succeeds. Types 10 and 11 are only broadcast. Type 12 updates the local gift-effect
     * switch before sending. Type 15 is broadcast and its result always logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomMessageDataBean.MessageDataBean messageData) {
        if (messageData != null) {
            if (messageData.getMessageType() == 5) {
                //房间公告
                String dataMsg = new Gson().toJson(messageData);
                Log.e("===dataMsg=", String.valueOf(dataMsg));
                roomManager.sendRoomCustomMsg(dataMsg, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String error) {
                        if (code == 0) {
                            // Keeps the notice locally so the announcement popup shows the new
                            // text without reloading room details.
                            roomData.getData().setRoomnotice("" + messageData.getMessage());
                            messageList.add(messageData);
                            messageAdapter.notifyDataSetChanged();
                            recy_IM_View.smoothScrollToPosition(messageAdapter.getItemCount());
                        } else {
                            Log.e("==消息发送失败==", code + "====" + error);
                        }
                    }
                });
            } else if (messageData.getMessageType() == 6) {
                //更换背景
                String dataMsg = new Gson().toJson(messageData);
                Log.e("===dataMsg=", String.valueOf(dataMsg));
                roomManager.sendRoomCustomMsg(dataMsg, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String error) {
                        // The background loads uncached, so a new image saved under the same URL
                        // is still fetched.
                        if (code == 0) {
                            //房间背景
                            GlideLoader.loadUncached(VoiceRoomMasterActivity.this, "" + messageData.getMessage(), iv_roonBeijing);
                        } else {
                            Log.e("==消息发送失败==", code + "====" + error);
                        }
                    }
                });
            } else if (messageData.getMessageType() == 10 || messageData.getMessageType() == 11) {
                String dataMsg = new Gson().toJson(messageData);
                Log.e("===dataMsg=", String.valueOf(dataMsg));
                roomManager.sendRoomCustomMsg(dataMsg, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String error) {
                        if (code == 0) {
                        } else {
                            Log.e("==消息发送失败==", code + "====" + error);
                        }
                    }
                });
            } else if (messageData.getMessageType() == 12) {
                //礼物特效开关
                String dataMsg = new Gson().toJson(messageData);
                // The message text must be a decimal integer, or parseInt throws
                // NumberFormatException. The local switch changes even if the broadcast that
                // follows fails, and the gift handler only plays effects when it is 1.
                roomData.getData().setGifteffects(Integer.parseInt(messageData.getMessage()));
                roomManager.sendRoomCustomMsg(dataMsg, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String error) {
                        if (code == 0) {
                        } else {
                            Log.e("==消息发送失败==", code + "====" + error);
                        }
                    }
                });
            } else if (messageData.getMessageType() == 15) {
                String dataMsg = new Gson().toJson(messageData);
                roomManager.sendRoomCustomMsg(dataMsg, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String error) {
                        Log.e("==发送消息失败==", 15 + "===" + code + "====" + error);
                    }
                });
            }
        }
    }
    /**
     * Collects every gift entry whose receiver was found on a seat by the gift handler below.
     */
    private List<RoomRecePtionServerGifsBean.DataBean> giftDataList = new ArrayList<>();
    /**
     * Handles server gift batches (code 20). For each seat and each gift whose receiver id matches
     * that seat's user, it rewrites the seat's userDefined JSON, queues the gift banner, plays or
     * downloads the effect file, and adds a type 13 chat line. Example: two gifts to one seated
     * user produce two banners and two chat lines; a gift to someone not seated produces nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerGifsBean bean) {
        if (bean != null) {
            if (bean.getCode() == 20) {
                for (int i = 0; i < seatList.size(); i++) {
                    SeatItem addressInfo = seatList.get(i);
                    List<RoomRecePtionServerGifsBean.DataBean> data = bean.getData();
                    for (int in = 0; in < data.size(); in++) {
                        RoomRecePtionServerGifsBean.DataBean dataBean = data.get(in);
                        // The receiver id is compared as a string, so
                        // String.valueOf(getShouliUser()) must match the seat's user id exactly.
                        if (addressInfo.userId != null && addressInfo.userId.equals(String.valueOf(dataBean.getShouliUser()))) {
                            giftDataList.add(dataBean);
                            UserDefinedSignatureBean signatureBean = new UserDefinedSignatureBean();
                            signatureBean.setCharmNum("" + dataBean.getCharmNum());
                            signatureBean.setHeadWear("" + dataBean.getHeadWear());
                            signatureBean.setHeadHalo("" + dataBean.getHeadHalo());
                            // Replaces the whole userDefined string with a new bean holding only
                            // charm, headwear and halo, so any other fields previously stored
                            // there are dropped.
                            addressInfo.userDefined = String.valueOf(new Gson().toJson(signatureBean));
                            // The banner is queued as an AnimationTask, so it runs even when the
                            // full-screen effect below is skipped.
                            new GiftAnimTask(dataBean).setPriority(AnimPriority.DEFAULT).schedule();
                            String fileUrl = dataBean.getGiftTexiao();
                            //获取文件路径，检查文件是否存在
                            boolean fileExists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(fileUrl));
                            new StringBuilder("===").append(fileExists).append("==").append(fileUrl);
                            // A missing effect file is only downloaded this time; the effect plays
                            // on a later gift once the file exists under Save_gift_path.
                            if (!fileExists) {
                                //不存在文件
                                onDownloadGifsFile(String.valueOf(fileUrl));
                            } else {
                                //先检测当前房间礼物开关是否打开,然后判断当前svag礼物特效是播放完没，没播放完不让继续播
                                if (roomData.getData().getGifteffects() == 1) {
                                    // The effect plays only when the room's gift-effect switch is
                                    // 1 and the app-wide canPlayGift flag is set. Clearing the
                                    // flag here blocks later effects until it is set to true
                                    // again.
                                    if (BaseAppLication.canPlayGift) {
                                        BaseAppLication.canPlayGift = false;
                                        // The effect view is shared, and addView throws if the
                                        // view already has a parent, so it is removed before it is
                                        // added again.
                                        rl_svgaLayout.removeView(getGiftTopViewNew());
                                        rl_svgaLayout.addView(getGiftTopViewNew());
                                        getGiftTopViewNew().showGiftFile(fileUrl, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(fileUrl));
                                    }
                                }
                            }

                            //添加公屏聊天内容
                            RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                            messageDataBean.setMessage(String.valueOf(new Gson().toJson(dataBean)));
                            messageDataBean.setPic("");
                            messageDataBean.setUserid("");
                            // Type 13 marks a gift line whose message body is the gift bean's
                            // JSON; the sender id field carries the receiving seat's user id.
                            messageDataBean.setMessageType(13);
                            messageDataBean.setName("");
                            messageDataBean.setTXuserId("" + addressInfo.userId);
                            messageDataBean.setSex("");
                            messageList.add(messageDataBean);
                            messageAdapter.notifyDataSetChanged();
                            recy_IM_View.smoothScrollToPosition(messageAdapter.getItemCount());
                            // Refreshed inside the loop after each match so the seat shows its new
                            // userDefined data.
                            seatAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    //监听光环
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerHoalBean bean) {
        // Handles halo updates (code 21). Only seats held by the receiver whose userDefined
        // already contains "{" are changed. Their JSON is parsed, headHalo is replaced, and the
        // result is written back, so charm and headwear are kept.
        if (bean != null) {
            if (bean.getCode() == 21) {
                for (int i = 0; i < seatList.size(); i++) {
                    SeatItem addressInfo = seatList.get(i);
                    if (addressInfo.userId != null && addressInfo.userId.equals(String.valueOf(bean.getData().getShouliUser())) && addressInfo.userDefined.contains("{")) {
                        UserDefinedSignatureBean userSeatInfo = new Gson().fromJson(addressInfo.userDefined, UserDefinedSignatureBean.class);
                        userSeatInfo.setHeadHalo("" + bean.getData().getHeadHalo());
                        addressInfo.userDefined = String.valueOf(new Gson().toJson(userSeatInfo));
                        seatAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    /**
     * Pending seat requests as chat beans. onCustomMessage adds and removes entries, and
     * onUserOnWheat drops a user once they are seated. The list backs the request popup and the
     * tv_textPMNum badge count.
     */
    protected List<RoomMessageDataBean.MessageDataBean> wheatApplyList;

    /**
     * Shows one entry banner. onStart attaches the shared banner view and fills in the name, and
     * onEnd detaches it, so only one entry banner is attached at a time.
     */
    final class JoinRoomAnimTask extends AnimationTask {
        //用户进场
        private String userName;

        public JoinRoomAnimTask(String userName) {
            this.userName = userName;
        }

        @Override
        public final void onStart() {
            super.onStart();
            // The shared view must not already have a parent here, which relies on each onEnd
            // having removed it.
            rl_joinRoom.addView(getJoinRoomiaoPingViewNew());
            getJoinRoomiaoPingViewNew().showUserJoin(userName);
        }

        @Override
        public final void onEnd() {
            super.onEnd();
            rl_joinRoom.removeView(getJoinRoomiaoPingViewNew());
        }

    }

    /**
     * Same attach-on-start and detach-on-end pattern as the entry banner, using the shared gift
     * banner view in rl_PiaoPingLayout.
     */
    final class GiftAnimTask extends AnimationTask {
        private RoomRecePtionServerGifsBean.DataBean giftData;

        public GiftAnimTask(RoomRecePtionServerGifsBean.DataBean giftData) {
            this.giftData = giftData;
        }

        @Override
        public final void onStart() {
            super.onStart();
            //动画开始时添加视图并赋值
            rl_PiaoPingLayout.addView(getGiftPiaoPingViewNew());
            // Fills the banner from the gift bean captured when the task was built, not from later
            // state.
            getGiftPiaoPingViewNew().showGift(giftData);
        }

        @Override
        public final void onEnd() {
            super.onEnd();
            //动画结束时移除视图
            rl_PiaoPingLayout.removeView(getGiftPiaoPingViewNew());
        }

    }

    //发送消息
    @Override
    public final void sendTextMessage(String str) {
        // Sends the owner's chat text as a type 1 room message. Empty text is ignored. Text over
        // 160 UTF-8 bytes is refused with a toast; for example, 53 three-byte Chinese characters
        // (159 bytes) pass, and 54 (162 bytes) do not.
        if (str.length() == 0) {
            return;
        }
        int length = str.getBytes(StandardCharsets.UTF_8).length;
        if (length > 160) {
            com.torteren.secondmoveliveproject.utils.ToastUtils.showToast("请输入内容");
            return;
        }
        // Built from userDataBean profile fields; the room role and fan flag are added only when
        // room details are loaded.
        RoomMessageDataBean.MessageDataBean messageData = new RoomMessageDataBean.MessageDataBean();
        messageData.setMessage(str);
        messageData.setPic("" + userDataBean.pic);
        messageData.setUserid("" + userDataBean.userId);
        messageData.setMessageType(1);
        //设置房间角色最好判断下是不是为空
        if (roomData != null && roomData.getData() != null) {
            messageData.setIsfensi("" + roomData.getData().getIsfensi());
            messageData.setRoomrole("" + roomData.getData().getRoomrole());
        }
        messageData.setNobilityPic("" + userDataBean.medal);
        messageData.setName("" + userDataBean.nick);
        messageData.setTXuserId("" + loginCode);
        messageData.setSex("" + userDataBean.sex);
        String dataMsg = new Gson().toJson(messageData);
        // The line appears locally only after a successful send, so a failed send shows nothing on
        // the owner's own screen except a toast.
        roomManager.sendRoomCustomMsg(dataMsg, new VoiceRoomManager.ActionCallback() {
            @Override
            public void onActionResult(int code, String error) {
                if (code == 0) {
                    addMessage(messageData);
                } else {
                    Log.e("==消息发送失败==", code + "====" + error);
                    com.torteren.secondmoveliveproject.utils.ToastUtils.showToast("消息发送失败!");
                }
            }
        });
    }

    /**
     * The request popup and its adapter are rebuilt on every open. wheatApplyAdapter stays set
     * afterwards, so request changes refresh it even when the popup is closed.
     */
    private View wheatApplyView;
    PopupWindow wheatApplyPopup;
    private BaseRecyclerAdapter wheatApplyAdapter;
    @BindView(R.id.rl_wheatView)
    RelativeLayout rl_wheatView;

    /**
     * Places a user on a seat when a RoomMasterPickSeatEven arrives, with the same occupancy check
     * and invite record as the seat dialog. Events with a null user id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomMasterPickSeatEven messageData) {
        if (messageData != null) {
            if (messageData.getInviteUserId() != null) {
                int positionWheat = messageData.getPositionWheat();
                String getInviteUserId = messageData.getInviteUserId();
                SeatInvite invite = new SeatInvite();
                // positionWheat indexes seatList directly and must be 0–8, or get throws.
                if (seatList.get(positionWheat).isUsed) {
                    com.torteren.secondmoveliveproject.utils.ToastUtils.showToast("该麦位已经有人了");
                    return;
                }
                //设置用户ID
                invite.inviteUserId = getInviteUserId;
                invite.seatIndex = positionWheat;
                roomManager.pickSeat(invite.seatIndex, invite.inviteUserId, new VoiceRoomManager.ActionCallback() {
                    @Override
                    public void onActionResult(int code, String error) {
                        if (code == 0) {
                            new StringBuilder().append(code).append("==上麦成功===").append(error);
                        } else {
                            com.torteren.secondmoveliveproject.utils.ToastUtils.showToast("抱人上麦失败！");
                            new StringBuilder().append(code).append("===").append(error);
                        }
                    }
                });
                // As in the seat dialog, the record is stored without waiting for the pick result.
                invitedSeats.put(invite.inviteUserId, invite);
            }
        }
    }

    /**
     * Each popup and its view are rebuilt on every open and kept in fields so click handlers and
     * network callbacks can dismiss them.
     */
    private View rightMoreView;
    PopupWindow rightMorePopup;
    private View announcementView;
    PopupWindow announcementPopup;
    View userSettingView;
    PopupWindow userSettingPopup;
    View wheatManageView;
    PopupWindow wheatManagePopup;
    @BindView(R.id.anchor_audio_panel)
    AudioEffectPanel mAnchorAudioPanel;

    /**
     * Set at the end of the first onSeatListChange, before the profile fetch it starts has
     * returned.
     */
    boolean seatListReady;

    /**
     * Marks the user as seated, drops their pending seat requests, updates the badge and refreshes
     * the seat dialog. When the seated user is the owner, it also sets micStatus to 20, enables
     * the mic button, reports mic-on to the server and sets the app's isOnline flag.
     */
    @Override
    public final void onUserOnWheat(int seatIndex, RoomInfo.RoomMember roomMember) {
        UserItem userItem = userMap.get(roomMember.userId);

        if (userItem != null) {
            userItem.type = 1;
        }
        //收回麦位请求按钮
        if (wheatApplyList.size() > 0) {
            for (int i = 0; i < wheatApplyList.size(); i++) {
                if (roomMember.userId.equals(wheatApplyList.get(i).getTXuserId())) {
                    wheatApplyList.remove(i);
                }
            }
            if (wheatApplyAdapter != null) {
                wheatApplyAdapter.notifyDataSetChanged();
            }
            // The badge shows the remaining count and is hidden at zero.
            if (wheatApplyList.size() > 0) {
                tv_textPMNum.setVisibility(View.VISIBLE);
                tv_textPMNum.setText("" + wheatApplyList.size());
            } else {
                tv_textPMNum.setVisibility(View.GONE);
            }
        } else {
            tv_textPMNum.setVisibility(View.GONE);
        }
        if (seatListDialog != null) {
            seatListDialog.notifyDataSetChanged();
        }
        if (roomMember.userId.equals(loginCode)) {
            micStatus = 20;
            updateMicState();
            BaseAppLication.getInstance().isOnline = true;
            Log.e("====主播上麦==" + seatIndex, roomMember.userId + "==" + loginCode);
        }
    }
    /**
     * Marks the user as no longer seated. If it is the owner, it clears isOnline, sets micStatus
     * to 21, resets the audio effects panel, disables the mic and reports mic-off to the server.
     */
    @Override
    public final void onUserOffWheat(int seatIndex, RoomInfo.RoomMember roomMember) {
        UserItem userItem = userMap.get(roomMember.userId);
        if (userItem != null) {
            userItem.type = 0;
        }
        if (seatListDialog != null) {
            seatListDialog.notifyDataSetChanged();
        }
        if (roomMember.userId.equals(loginCode)) {
            BaseAppLication.getInstance().isOnline = false;
            micStatus = 21;
            // updateMicState runs only while the panel still exists, and onDestroy nulls the
            // panel.
            if (mAnchorAudioPanel != null) {
                mAnchorAudioPanel.reset();
                updateMicState();
            }
            Log.e("====主播下麦==" + seatIndex, roomMember.userId + "==" + loginCode);
        }
    }
    /**
     * Matches the server codes used by btn_mic: 0 for mic on, 1 for mic off. Each call makes an
     * HTTP request through updateMicStatus.
     */
    private void updateMicState() {
        if (micStatus == 20) {
            btn_mic.setSelected(true);
            btn_mic.setEnabled(true);
            updateMicStatus(0);
        } else {
            btn_mic.setSelected(false);
            btn_mic.setEnabled(false);
            updateMicStatus(1);
        }
    }

    /**
     * roomGiftFragment is created on the first gift button press and reused after that.
     * onSeatListChange pushes fresh seat data into it once it exists.
     */
    IM1V1GiftFragment giftFragment1v1;
    IMRoomGiftFragment roomGiftFragment;
    /**
     * Adds the newcomer to userMap and userList unless the id is already there. When the newcomer
     * is the owner, it announces the entry and the mount to the room.
     */
    @Override
    public final void onUserJoinedRoom(RoomInfo.RoomMember roomMember) {
        UserItem userItem = new UserItem();
        userItem.userId = roomMember.userId;
        userItem.userAvatar = roomMember.userAvatar;
        userItem.userName = roomMember.userName;
        userItem.type = 0;
        if (!userMap.containsKey(userItem.userId)) {
            userMap.put(userItem.userId, userItem);
            userList.add(userItem);
        }
        if (seatListDialog != null) {
            seatListDialog.notifyDataSetChanged();
        }
        //自己进入房间时通知房间其他人,目的是为了显示进场动画
        if (roomMember.userId.equals(loginCode)) {
            // When intoroomstate is 1, a type 3 "加入直播间" message is broadcast and the owner's own
            // entry banner is queued locally. Other clients queue theirs when they receive the
            // type 3 message.
            if (roomData != null) {
                if (roomData.getData().getIntoroomstate() == 1) {
                    RoomMessageDataBean.MessageDataBean messageData = new RoomMessageDataBean.MessageDataBean();
                    messageData.setMessage("加入直播间");
                    messageData.setPic("" + userDataBean.pic);
                    messageData.setUserid("" + userDataBean.userId);
                    messageData.setMessageType(3);
                    messageData.setName("" + userDataBean.nick);
                    messageData.setTXuserId("" + loginCode);
                    messageData.setMaiId("");
                    if (roomData != null) {
                        messageData.setIsfensi("" + roomData.getData().getIsfensi());
                        messageData.setRoomrole("" + roomData.getData().getRoomrole());
                    }
                    messageData.setNobilityPic("" + userDataBean.medal);
                    messageData.setSex("" + userDataBean.sex);
                    messageData.setName("" + userDataBean.nick);
                    String dataMsg = new Gson().toJson(messageData);
                    roomManager.sendRoomCustomMsg(dataMsg, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String error) {
                            if (code == 0) {
                                addMessage(messageData);
                            } else {
                                Log.e("==发送消息失败==", code + "==加入房间==" + error);
                            }
                        }
                    });
                    JoinRoomAnimTask que = new JoinRoomAnimTask("" + userDataBean.nick);
                    que.setPriority(AnimPriority.DEFAULT).schedule();
                }
                // The type 14 mount message carries the defaultzuoqi file URL and is sent only
                // when that URL is non-empty. Receivers play it through onCustomMessage.
                RoomMessageDataBean.MessageDataBean messageData = new RoomMessageDataBean.MessageDataBean();
                messageData.setPic("" + userDataBean.pic);
                messageData.setUserid("" + userDataBean.userId);
                messageData.setMessageType(14);
                messageData.setName("" + userDataBean.nick);
                messageData.setTXuserId("" + loginCode);
                messageData.setNobilityPic("" + userDataBean.medal);
                messageData.setMaiId("");
                if (roomData != null) {
                    messageData.setMessage("" + roomData.getData().getDefaultzuoqi());
                    messageData.setIsfensi("" + roomData.getData().getIsfensi());
                    messageData.setRoomrole("" + roomData.getData().getRoomrole());
                }
                messageData.setSex("" + userDataBean.sex);
                messageData.setName("" + userDataBean.nick);
                String dataMsg = new Gson().toJson(messageData);
                if (roomData != null && !roomData.getData().getDefaultzuoqi().equals("")) {
                    roomManager.sendRoomCustomMsg(dataMsg, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String error) {
                            if (code == 0) {
                            } else {
                                Log.e("==发送坐骑失败==", code + "====" + error);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public final void onUserLeftRoom(RoomInfo.RoomMember roomMember) {
        // Removing from the map first returns the exact object to remove from the list, so the two
        // stay in step.
        UserItem userItem = userMap.remove(roomMember.userId);
        if (userItem != null) {
            userList.remove(userItem);
        }
        if (seatListDialog != null) {
            seatListDialog.notifyDataSetChanged();
        }
    }
    /**
     * Decodes every custom room message as a MessageDataBean. Type 2 updates the seat-request
     * queue, type 14 plays a mount effect, and all other types go to the chat, with type 3 also
     * queuing an entry banner. Malformed JSON or missing fields throw inside the try, and that
     * message is dropped after its stack trace is printed.
     */
    @Override
    public final void onCustomMessage(String jsonMsg, RoomInfo.RoomMember roomMember) {
        try {
            RoomMessageDataBean.MessageDataBean messageData = new Gson().fromJson(jsonMsg, RoomMessageDataBean.MessageDataBean.class);
            if (messageData != null) {
                if (messageData.getMessageType() == 2) {
                    Log.e("===getMessage==", messageData.getMessage() + "===");
                    // Each "上麦" message appends an entry, even when that user already has one. The
                    // loop then copies the seat id to every entry from the same sender. Any other
                    // message text removes that sender's entries.
                    if (messageData.getMessage().equals("上麦")) {
                        wheatApplyList.add(messageData);
                    }
                    for (int i = 0; i < wheatApplyList.size(); i++) {
                        if (messageData.getTXuserId().equals(wheatApplyList.get(i).getTXuserId())) {
                            if (messageData.getMessage().equals("上麦")) {
                                wheatApplyList.get(i).setMaiId(messageData.getMaiId());
                            } else {
                                wheatApplyList.remove(i);
                            }
                        }
                    }
                    if (wheatApplyAdapter != null) {
                        wheatApplyAdapter.notifyDataSetChanged();
                    }
                    // The title exists only after the request popup has been opened once.
                    if (wheatApplyTitle != null) {
                        wheatApplyTitle.setText("当前排麦人数：" + wheatApplyList.size());
                    }
                    if (wheatApplyList.size() > 0) {
                        tv_textPMNum.setVisibility(View.VISIBLE);
                        tv_textPMNum.setText("" + wheatApplyList.size());
                    } else {
                        tv_textPMNum.setVisibility(View.GONE);
                    }
                } else if (messageData.getMessageType() == 14) {
                    // Empty or null mount URLs are ignored.
                    if (messageData.getMessage() != null && !messageData.getMessage().equals("")) {

                        String fileUrl = messageData.getMessage();
                        //获取文件路径，检查文件是否存在
                        boolean fileExists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(fileUrl));
                        new StringBuilder("===").append(fileExists).append("==").append(fileUrl);
                        if (!fileExists) {
                            //不存在文件
                            onDownloadGifsFile(String.valueOf(fileUrl));
                        } else {
                            // Mount effects play without checking the room's gift-effect switch or
                            // canPlayGift, unlike gift effects.
                            rl_svgaLayout.removeView(getGiftTopViewNew());
                            rl_svgaLayout.addView(getGiftTopViewNew());
                            getGiftTopViewNew().showGiftFile(fileUrl, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(fileUrl));
                        }
                    }
                } else {
                    if (messageData.getMessageType() == 3) {
                        JoinRoomAnimTask que = new JoinRoomAnimTask("" + messageData.getName());
                        que.setPriority(AnimPriority.DEFAULT).schedule();
                    }
                    String dataMsg = new Gson().toJson(messageData);
                    // Routed through addMessage, so the chat cap and UI-thread posting apply.
                    addMessage(messageData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //处理消息
    private void addMessage(final RoomMessageDataBean.MessageDataBean msgInfo) {
        // Posts to the UI thread because room callbacks may run on other threads. Once the list
        // passes 1000 entries, the oldest are removed until 900 remain. For example, at 1001
        // entries 101 are removed, and the new line makes 901.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageList.size() > 1000) {
                    while (messageList.size() > 900) {
                        messageList.remove(0);
                    }
                }
                messageList.add(msgInfo);
                messageAdapter.notifyDataSetChanged();
                recy_IM_View.smoothScrollToPosition(messageAdapter.getItemCount());
            }
        });
    }


    @Override
    public final void onInviteReceived(String inviterId, String inviterName, String inviteID, String seatNumber) {
        // The inviteID is passed as the flag and seatNumber as the seat order, so onApplyWheat
        // acts only when inviteID is "1".
        onApplyWheat(inviterName, inviterId, inviteID, seatNumber);
    }

    @Override
    public final void onInviteAccepted(String inviteeId, String message) {
    }

    /**
     * Handles a seat request addressed to the owner when flag is "1". It adds a local-only chat
     * line "申请上N号麦", marks the user pending (type 2) and stores their profile. microphoneOrder
     * must be a decimal integer, or parseInt throws. The sender's name is empty when the user is
     * not in userMap.
     */
    public final void onApplyWheat(String userProfile, String userId, String flag, String microphoneOrder) {
        if (flag.equals("1")) {
            UserItem userItem = userMap.get(userId);
            //主播端处理上下麦消息
            RoomMessageDataBean.MessageDataBean messageData = new RoomMessageDataBean.MessageDataBean();
            int mMaiId = Integer.parseInt(microphoneOrder);
            messageData.setMessage("申请上" + mMaiId + "号麦");
            messageData.setPic("");
            messageData.setUserid("");
            messageData.setMessageType(1);
            messageData.setName("" + (userItem != null ? userItem.userName : ""));
            messageData.setTXuserId(String.valueOf(userId));
            messageData.setMaiId(String.valueOf(mMaiId));
            messageData.setSex("");
            String dataMsg = new Gson().toJson(messageData);
            // Appended directly, bypassing addMessage's trimming, and not broadcast to the room.
            messageList.add(messageData);
            if (userItem != null) {
                userItem.type = 2;
            }
            userPendingMap.put(userId, userProfile);
            seatListDialog.notifyDataSetChanged();
            messageAdapter.notifyDataSetChanged();
            recy_IM_View.smoothScrollToPosition(messageAdapter.getItemCount());
        }
    }

    @Override
    public final void onInviteRejected(String userId, String msg) {
        new StringBuilder().append(userId).append("===").append(msg);
        // The record is removed even when the user is no longer in userMap, in which case no toast
        // appears.
        SeatInvite invite = invitedSeats.remove(userId);
        if (invite != null) {
            UserItem userItem = userMap.get(invite.inviteUserId);
            if (userItem != null) {
                com.torteren.secondmoveliveproject.utils.ToastUtils.showToast(userItem.userName + " 拒绝上麦");
            }
        }
    }

    TextView followText, fansText;

    /**
     * Stores the request-to-speak setting and the owner id; the owner name is only logged.
     */
    @Override
    public final void onRoomInfoChange(RoomInfo.RoomDetail roomInfo) {
        Log.e("====roomInfo==", roomInfo.ownerName + "==");
        isPaiMai = roomInfo.needRequest;
        ownerId = roomInfo.ownerId;
    }

    /**
     * Works in two phases. First, each seat's user id and flags are updated at once and the
     * adapter refreshed. Then names, avatars and userDefined are fetched only for ids that differ
     * from what the seat held before. Example: if seat 3 changes from A to B, only B is fetched;
     * seat 4 still holding A keeps its stored name.
     */
    @Override
    public final void onSeatListChange(List<RoomInfo.SeatInfo> seatInfoList) {
        List<String> userIdList = new ArrayList<>();
        for (int i = 0; i < seatInfoList.size(); i++) {
            RoomInfo.SeatInfo seatInfo = seatInfoList.get(i);
            SeatItem seatItem = seatList.get(i);
            if (seatInfo.userId != null && !seatInfo.userId.equals(seatItem.userId)) {
                userIdList.add(seatInfo.userId);
            }
            seatItem.userId = seatInfo.userId;
            //麦位状态：0空闲 1有人 2关闭
            switch (seatInfo.status) {
                // Status 2 is a closed seat, 0 free and 1 occupied. Any other value leaves the
                // previous isUsed and isClose unchanged.
                case 2:
                    seatItem.isUsed = false;
                    seatItem.isClose = true;
                    break;
                case 0:
                    seatItem.isUsed = false;
                    seatItem.isClose = false;
                    break;
                case 1:
                    seatItem.isUsed = true;
                    seatItem.isClose = false;
                    break;
            }
            // Mute is copied for every seat, including empty ones.
            seatItem.isMute = seatInfo.mute;
        }
        seatAdapter.notifyDataSetChanged();
        roomManager.getUserInfoList(userIdList, new VoiceRoomManager.UserListCallback() {

            @Override
            public void onCallback(int code, List<RoomInfo.RoomMember> members) {

                Map<String, RoomInfo.RoomMember> memberMap = new HashMap();
                for (RoomInfo.RoomMember member : members) {
                    memberMap.put(member.userId, member);
                }
                for (int i = 0; i < seatInfoList.size(); i++) {
                    RoomInfo.SeatInfo seatInfo = seatInfoList.get(i);
                    RoomInfo.RoomMember member = memberMap.get(seatInfo.userId);
                    if (member != null) {
                        SeatItem seatItem = seatList.get(i);
                        // Profile data is applied only if the seat still holds that user when the
                        // reply arrives, so a seat that changed during the request is not
                        // overwritten.
                        if (member.userId.equals(seatItem.userId)) {
                            seatItem.userName = member.userName;
                            seatItem.userAvatar = member.userAvatar;
                            seatItem.userDefined = member.userDefined;
                        }
                    }
                }
                // Keeps an opened gift panel's seat picker in step with the new occupants.
                if (roomGiftFragment != null) {
                    roomGiftFragment.setSeatData(seatList, userRoomId, "master");
                    roomGiftFragment.refreshWheatAdapter();
                }
                seatAdapter.notifyDataSetChanged();
            }
        });
        seatListReady = true;
    }
    @Override
    public final void onSeatMuteChanged(int index, boolean mute) {
    }


    @Override
    public final void onSeatLockChanged(int index, boolean lock) {
    }

    public final void onSpeakingChanged(String userId, String speaker) {}

    @Override
    public final void onRoomDisbanded(String roomID) {
    }

    /**
     * Toggles the mic locally and reports the new state to the server; the loading shown here is
     * hidden in updateMicStatus's callbacks. Turning the mic off also stops playback in the
     * effects panel.
     */
    @OnClick(R.id.btn_mic)
    public void btn_mic() {
        boolean isSelected = !btn_mic.isSelected();
        btn_mic.setSelected(isSelected);
        if (isSelected) {
            roomManager.openMic();
            showLoading();
            updateMicStatus(0);
        } else {
            roomManager.closeMic();
            mAnchorAudioPanel.stopPlay();
            showLoading();
            updateMicStatus(1);
        }
    }

    /**
     * Selected means remote audio is heard, so all remote audio is muted when the button is
     * deselected.
     */
    @OnClick(R.id.btn_sound)
    public void btn_sound() {
        boolean isSelected = !btn_sound.isSelected();
        btn_sound.setSelected(isSelected);
        roomManager.muteAllRemoteAudio(!isSelected);
    }

    @OnClick(R.id.ll_SendImMsg)
    public void ll_SendImMsg() {
        //发送消息
        Display mDisplay = getWindowManager().getDefaultDisplay();
        //获取弹窗容器的窗口属性，设置宽度
        WindowManager.LayoutParams layoutParams = imInputDialog.getWindow().getAttributes();
        // The dialog window is stretched to the display width, and the keyboard opens with it.
        layoutParams.width = mDisplay.getWidth();
        imInputDialog.getWindow().setAttributes(layoutParams);
        imInputDialog.setCancelable(true);
        imInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        imInputDialog.show();
    }

    @OnClick(R.id.rl_wheatView)
    public void rl_wheatView() {
        //排麦申请列表
        if (VipUtils.isClickAllowed()) {
            // Runs only when VipUtils.isClickAllowed() permits. It dims the window to 0.6, and
            // poponDismissListener restores full opacity when the popup closes.
            wheatApplyView = View.inflate(this, R.layout.room_rowwheat_layout, null);
            wheatApplyPopup = new PopupWindow(wheatApplyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //获取焦点
            wheatApplyPopup.setFocusable(true);
            wheatApplyPopup.setOutsideTouchable(true);
            //设置动画样色
            wheatApplyPopup.setAnimationStyle(R.style.anim_menu_bottombar);
            //设置透明度
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            //设置popup消失监听
            wheatApplyPopup.setOnDismissListener(new poponDismissListener());
            wheatApplyTitle = wheatApplyView.findViewById(R.id.tv_PaiMaiTitle);
            wheatApplyTitle.setText("当前排麦人数：" + wheatApplyList.size());
            RecyclerView recy_wheatapplyforView = wheatApplyView.findViewById(R.id.recy_wheatapplyforView);
            recy_wheatapplyforView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Binds over wheatApplyList itself and is kept in a field, so onCustomMessage and
            // onUserOnWheat refresh this list while it is open.
            wheatApplyAdapter = new BaseRecyclerAdapter<RoomMessageDataBean.MessageDataBean>(VoiceRoomMasterActivity.this, wheatApplyList) {
                @Override
                public int getItemViewType(int position) {
                    return position;
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_rowwheat_item_layout;
                }

                @Override
                public void onBind(BaseViewHolder viewHolder, int position) { final RoomMessageDataBean.MessageDataBean data = list.get(position);
                    viewHolder.getTextView(R.id.tv_UserNiCk).setText("" + data.getName());
                    //拒绝上麦
                    viewHolder.getTextView(R.id.tv_Refuse).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refusing removes the request locally only; no message is sent to the
                            // requester here.
                            wheatApplyList.remove(viewHolder.getPosition());
                            wheatApplyAdapter.notifyDataSetChanged();
                            wheatApplyTitle.setText("当前排麦人数：" + wheatApplyList.size());
                            tv_textPMNum.setText("" + wheatApplyList.size());
                        }
                    });
                    //同意上麦
                    viewHolder.getTextView(R.id.tv_Agree).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Requests without a seat id are ignored. The seat id must be a
                            // decimal index 0–8. An occupied seat drops the request with a toast.
                            // Otherwise the user is picked, and the entry stays until
                            // onUserOnWheat removes it.
                            if (data.getMaiId() != null && !data.getMaiId().equals("")) {
                                //当前麦位是否有人
                                if (seatList.get(Integer.parseInt(data.getMaiId())).isUsed) {
                                    com.torteren.secondmoveliveproject.utils.ToastUtils.showToast("该麦位已经有人了");
                                    wheatApplyList.remove(viewHolder.getPosition());
                                    wheatApplyAdapter.notifyDataSetChanged();
                                    return;
                                }
                                SeatInvite invite = new SeatInvite();
                                invite.inviteUserId = data.getTXuserId();
                                // The same seat index (the audience's seat list position) as the occupancy
                                // check above, so the checked seat and the picked seat are the same.
                                invite.seatIndex = Integer.parseInt(data.getMaiId());
                                roomManager.pickSeat(invite.seatIndex, invite.inviteUserId, new VoiceRoomManager.ActionCallback() {
                                    @Override
                                    public void onActionResult(int code, String error) {
                                        if (code == 0) {
                                        } else {
                                            ToastUtils.showToast("上麦失败");
                                            new StringBuilder().append(code).append("===").append(error);
                                        }
                                    }
                                });
                                // Stored so a rejection can be reported by name in
                                // onInviteRejected.
                                invitedSeats.put(invite.inviteUserId, invite);
                            }

                        }
                    });
                }
            };
            recy_wheatapplyforView.setAdapter(wheatApplyAdapter);
            TextView tv_RowWheat = wheatApplyView.findViewById(R.id.tv_RowWheat);
            LinearLayout ll_paimaiLayout = wheatApplyView.findViewById(R.id.ll_paimaiLayout);
            // wheatRowHidden starts true, so these sections are hidden.
            if (wheatRowHidden) {
                tv_RowWheat.setVisibility(View.GONE);
                ll_paimaiLayout.setVisibility(View.GONE);
            }
            wheatApplyPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
        }
    }

    private TextView wheatApplyTitle;
    /**
     * Opens the emoji picker; a chosen emoji comes back as a RoomEmojiSendEvent and is handled
     * below.
     */
    @OnClick(R.id.btn_emoji)
    public void btn_emoji() {
        //发送表情
        IMSendEmojiFragment emojiFragment = new IMSendEmojiFragment();
        emojiFragment.show(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomEmojiSendEvent emojiEven) {
        if (emojiEven != null) {
            // Four picker emoji are random ones. The sender picks the concrete file before
            // broadcasting, so every client shows the same result. Example: "emoji_300.gif"
            // becomes one of the six touzi files; other names are sent unchanged.
            List fileNameList = Arrays.asList("touzi_emoji_301", "touzi_emoji_302", "touzi_emoji_303",
                    "touzi_emoji_304", "touzi_emoji_305", "touzi_emoji_306");
            List fileNameList1 = Arrays.asList("damaoxian_emoji_301", "zhengxinhua_emoji_301");
            List fileNameList2 = Arrays.asList("bu_emoji_303", "jiaodao_emoji_303", "shitou_emoji_303");
            List fileNameList3 = Arrays.asList("shuzi_emoji_301", "shuzi_emoji_302", "shuzi_emoji_303", "shuzi_emoji_304",
                    "shuzi_emoji_305", "shuzi_emoji_306", "shuzi_emoji_307", "shuzi_emoji_308");
            //获取集合中的随机表情
            if (emojiEven.getFileName().equals("emoji_300.gif")) {
                //骰子表情
                Random randomIndex = new Random();
                emojiEven.setFileName((String) fileNameList.get(randomIndex.nextInt(fileNameList.size())));
            } else if (emojiEven.getFileName().equals("emoji_301.gif")) {
                Random randomIndex1 = new Random();
                emojiEven.setFileName((String) fileNameList1.get(randomIndex1.nextInt(fileNameList1.size())));
            } else if (emojiEven.getFileName().equals("emoji_303.gif")) {
                //猜拳表情
                Random randomIndex2 = new Random();
                emojiEven.setFileName((String) fileNameList2.get(randomIndex2.nextInt(fileNameList2.size())));
            } else if (emojiEven.getFileName().equals("emoji_304.gif")) {
                //数字表情
                Random randomIndex3 = new Random();
                emojiEven.setFileName((String) fileNameList3.get(randomIndex3.nextInt(fileNameList3.size())));
            }
            Log.e("====biaoqing==", emojiEven.getFileName() + "==");
            String biaoqingMsg = emojiEven.getFileName();
            //把表情消息发送到房间
            RoomMessageDataBean.MessageDataBean messageData = new RoomMessageDataBean.MessageDataBean();
            // Sent as a type 8 message, which the chat item click also treats as a clickable user
            // line.
            messageData.setMessage(String.valueOf(biaoqingMsg));
            messageData.setPic("" + userDataBean.pic);
            messageData.setUserid("" + userDataBean.userId);
            messageData.setMessageType(8);
            //设置房间角色最好判断下是不是为空
            if (roomData != null) {
                messageData.setIsfensi("" + roomData.getData().getIsfensi());
                messageData.setRoomrole("" + roomData.getData().getRoomrole());
            }
            messageData.setNobilityPic("" + userDataBean.medal);
            messageData.setName("" + userDataBean.nick);
            messageData.setTXuserId("" + loginCode);
            messageData.setMaiId("");
            messageData.setSex("" + userDataBean.sex);
            String messageEmoji = new Gson().toJson(messageData);
            // The owner sees the emoji only after a successful send.
            roomManager.sendRoomCustomMsg(messageEmoji, new VoiceRoomManager.ActionCallback() {
                @Override
                public void onActionResult(int code, String error) {
                    if (code == 0) {
                        addMessage(messageData);
                    } else {
                        Log.e("==发送表情消息失败==", code + "====" + error);
                    }
                }
            });
        }
    }

    @OnClick({R.id.btn_gift})
    public void btn_gift() {
        //房间内赠送礼物
        if (roomGiftFragment == null) {
            // Created once and reused on later presses; seat data is refreshed before each show.
            roomGiftFragment = new IMRoomGiftFragment();
        }
        //把麦位集合传递过去
        roomGiftFragment.setSeatData(seatList, userRoomId, "master");
        roomGiftFragment.show(getSupportFragmentManager());
    }

    @OnClick({R.id.btn_fansClub})
    public void btn_fansClub() {
        if (roomData != null) {
            startActivity(new Intent(this, RoomFansTuanActivity.class)
                    .putExtra("identity", "master").putExtra("userRoomId", "" + userRoomId));
        }
    }
    /**
     * Restores full window opacity when any of the popups that dimmed it to 0.6 closes.
     */
    final class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            //弹窗消失时恢复透明度
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }
    /**
     * Passes seatList as a Serializable extra; ArrayList is serializable, but every SeatItem in it
     * must be too, or packing the intent fails at runtime.
     */
    @OnClick(R.id.ll_roomPeople)
    public void ll_roomPeople() {
        //把麦位集合传递过去
        startActivity(new Intent(this, RoomAdminAllListActivity.class)
                .putExtra("SeatEntityList", (Serializable) seatList)
                .putExtra("isSeat", "No").putExtra("userRoomId", "" + userRoomId)
                .putExtra("identity", "master"));
    }

    @OnClick(R.id.iv_choujiang)
    public void iv_choujiang() {
        startActivity(new Intent(this, DrawaLotteryActivity.class).
                putExtra("identity", "master"));
    }

    @OnClick(R.id.rl_rommRightMore)
    public void rl_rommRightMore() {
        //更多
        rightMoreView = View.inflate(this, R.layout.room_right_seting_layout, null);
        // Rebuilt on every open. Minimize hands the room to the floating window and opens the main
        // screen. Exit calls finish, and onDestroy then tears the room down.
        rightMorePopup = new PopupWindow(rightMoreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点
        rightMorePopup.setFocusable(true);
        rightMorePopup.setOutsideTouchable(true);
        //设置动画样色
        rightMorePopup.setAnimationStyle(R.style.anim_menu_bottombar);
        //设置透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        //设置popup消失监听
        rightMorePopup.setOnDismissListener(new poponDismissListener());
        //最小化
        rightMoreView.findViewById(R.id.tv_zuixiaohua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightMorePopup.dismiss();
                minimizeRoom();
                //直接跳到首页
                startActivity(new Intent(VoiceRoomMasterActivity.this, MainActivity.class));
            }
        });
        //举报
        rightMoreView.findViewById(R.id.tv_RoomJvBao).setOnClickListener(new VoiceMasterReportRoomClickListener(this));
        //退出房间
        rightMoreView.findViewById(R.id.tv_exitRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightMorePopup.dismiss();
                finish();
            }
        });
        //房间设置
        rightMoreView.findViewById(R.id.tv_RoomSetting).setOnClickListener(new VoiceMasterRoomSettingClickListener(this));
        rightMorePopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.ll_roomGongG})
    public void ll_roomGongG() {
        //公告
        announcementView = View.inflate(this, R.layout.room_gogngao_layout, null);
        announcementPopup = new PopupWindow(announcementView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点
        announcementPopup.setFocusable(true);
        announcementPopup.setOutsideTouchable(true);
        //设置动画样色
        announcementPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        //设置透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        // Shows the notice as last loaded or as last changed by a type 5 announcement event.
        TextView tv_RoomGonggao = announcementView.findViewById(R.id.tv_RoomGonggao);
        if (roomData != null && roomData.getData() != null) {
            tv_RoomGonggao.setText("" + roomData.getData().getRoomnotice());
        }
        //设置popup消失监听
        announcementPopup.setOnDismissListener(new poponDismissListener());
        announcementView.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                announcementPopup.dismiss();
            }
        });
        announcementPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls getUserData on every resume.
        getUserData();
    }

    /**
     * The back key is consumed: it minimizes the room and opens the main screen instead of
     * finishing, so the room keeps running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            minimizeRoom();
            //直接跳到首页
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Teardown order: stop the polling messages, unregister from EventBus, release the effects
     * panel, destroy the room, detach the listener so no later callbacks reach this activity, then
     * post the exit event and leave the room.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        if (mAnchorAudioPanel != null) {
            mAnchorAudioPanel.unInit();
            mAnchorAudioPanel = null;
        }
        roomManager.destroyRoom(new VoiceRoomManager.ActionCallback() {
            @Override
            public void onActionResult(int code, String msg) {
                new StringBuilder().append(code).append("==").append(msg);
                if (code != 0) {
                    Log.e("==destroyRoom==", code + "===" + msg);
                }
            }
        });
        roomManager.setListener((RoomEventListener) null);
        exitRoom();
    }

    /**
     * leixing 0 reports mic on and 1 mic off. Both callbacks hide the loading shown by btn_mic. A
     * non-zero result code shows the server's message.
     */
    private void updateMicStatus(int leixing) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        httpParams.put("leixing", String.valueOf(leixing));
        EasyHttp.post(BaseNetWorkAllApi.APP_updateTencentProfileField)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //异常处理
                        hideLoading();
                        new StringBuilder("==").append(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                            } else {
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts an event with closeRoomFloat false and anchor false, leaves the room, finishes once
     * the exit callback fires with any code, and destroys the activity registered under
     * "VoiceMasterRoom".
     */
    final void exitRoom() {
        RoomMinimalityEvent minimalityEvent = new RoomMinimalityEvent();
        minimalityEvent.setRoomType(1);
        minimalityEvent.setAnchor(false);
        minimalityEvent.setCloseRoomFloat(false);
        EventBus.getDefault().post(minimalityEvent);
        if (roomManager != null) {
            roomManager.exitRoom(new VoiceRoomManager.ActionCallback() {
                @Override
                public void onActionResult(int code, String msg) {
                    finish();
                }
            });
        }
        BaseAppLication.destoryActivity("VoiceMasterRoom");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /**
     * Message 65537 drives the 30-second poll. Each run fetches group attributes and the online
     * count, then queues the next run 30 000 ms later, so polling continues until onDestroy
     * removes pending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 65537:
                    //定时刷新房间属性和在线人数
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(65537);
                    }
                    fetchGroupAttributes();
                    fetchOnlineCount();
                    handler.sendEmptyMessageDelayed(65537, 30 * 1000);
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler idleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    /**
     * Posts an event asking for the floating room window with the anchor flag, room type 1, both
     * room ids and the cover. It then sends this task to the background and, if taskId is
     * positive, brings that task forward. moveTaskToFront requires the REORDER_TASKS permission.
     */
    public final void minimizeRoom() {
        //最小化
        RoomMinimalityEvent minimalityEvent = new RoomMinimalityEvent();
        //打开悬浮窗
        minimalityEvent.setCloseRoomFloat(true);
        //是不是主播
        minimalityEvent.setAnchor(true);
        //房间类别
        minimalityEvent.setRoomType(1);
        //腾讯房间ID
        minimalityEvent.setTengxunCode(tengxunCode);
        //用户房间ID
        minimalityEvent.setUserRoomId(userRoomId);
        //封面
        if (roomData != null) {
            if (roomData.getData() != null) {
                minimalityEvent.setRoomImageFM(roomData.getData().getRoomimg() + "");
            }
        }
        EventBus.getDefault().post(minimalityEvent);
        //把当前task放到后台
        moveTaskToBack(true);
        //把记录的task切回前台
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (taskId > 0) {
            activityManager.moveTaskToFront(taskId, 0);
        }
    }

    private void fetchGroupAttributes() {
        if (tengxunCode != null) {
            // Passing null as the key list asks for all of the group's attributes; failures are
            // only logged.
            V2TIMManager.getGroupManager().getGroupAttributes(tengxunCode, null, new V2TIMValueCallback<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> rsp) {
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Log.e("===获取属性失败", errorCode + "==" + errorMsg);
                }
            });
        }
    }

    /**
     * Parses the reply twice: once to check its code, then into RoomPeopleNumBean for the online
     * count. Network errors are ignored, so the count stays at its last value.
     */
    private void fetchOnlineCount() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        EasyHttp.post(BaseNetWorkAllApi.APP_getOnlineNumberOfRoom)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                RoomPeopleNumBean numBean = new Gson().fromJson(s, RoomPeopleNumBean.class);

                                tv_RoomPeopleNum.setText("" + numBean.getData().getOnline());
                            } else {
                                com.torteren.secondmoveliveproject.utils.ToastUtils.showToast(jsonObject.getString("msg"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Seat 0 is the owner's seat, matching the owner layout at position 0 and the empty seat 0 not
     * being clickable.
     */
    private void takeMasterSeat() {
        roomManager.enterSeat(0, new VoiceRoomManager.ActionCallback() {
            @Override
            public void onActionResult(int code, String msg) {
                if (code != 0) {
                    Log.e("===enterSeat==", code + "===" + msg);
                }
            }
        });
    }

    private void loadAudienceList() {
        // Called with a null id list. Returned members are merged into userMap and userList
        // without duplicates, and nothing changes when the code is non-zero or the list is null.
        roomManager.getUserInfoList(null, new VoiceRoomManager.UserListCallback() {
            @Override
            public void onCallback(int code, List<RoomInfo.RoomMember> members) {
                if (code == 0 && members != null) {
                    for (RoomInfo.RoomMember member : members) {
                        UserItem userItem = new UserItem();
                        userItem.userId = member.userId;
                        userItem.userAvatar = member.userAvatar;
                        userItem.userName = member.userName;
                        userItem.type = 0;
                        if (!userMap.containsKey(userItem.userId)) {
                            userMap.put(userItem.userId, userItem);
                            userList.add(userItem);
                        }
                    }
                    seatListDialog.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Loads the tapped user's card data by IM user id and room, stores it in roomUserData, then
     * opens the card with the given origin, seat index and mute state. Nothing opens if the reply
     * has no data.
     */
    private void lookUserInfo(boolean fromMessage, String txCode, int seatIndex, boolean seatMuted) {
        showLoading();
        //根据腾讯云code查看用户信息
        EasyHttp.post(BaseNetWorkAllApi.APP_txCodelookTinfo)
                .params("txcode", String.valueOf(txCode))
                .params("roomid", "" + userRoomId)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        roomUserData = new Gson().fromJson(s, RoomUserDataBean.class);
                        if (roomUserData != null && roomUserData.getData() != null) {
                            showUserSettingPopup(fromMessage, seatIndex, seatMuted);
                        }
                    }
                });
    }

    /**
     * Leaves the current seat first and enters the target seat only if leaving succeeded, so the
     * owner never holds two seats. A failed enter leaves the owner with no seat.
     */
    private void moveToSeat(int seatIndex) {
        roomManager.leaveSeat(new VoiceRoomManager.ActionCallback() {
            @Override
            public void onActionResult(int code, String msg) {
                if (code == 0) {
                    roomManager.enterSeat(seatIndex, new VoiceRoomManager.ActionCallback() {
                        @Override
                        public void onActionResult(int code, String msg) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Seat-management sheet for an empty seat. A closed seat hides the take-seat and hold-up
     * options and labels the toggle "解禁麦位"; an open seat shows them with "封禁麦位". Taking the seat
     * moves the owner there. Hold-up opens the user list with this seat index, so the dialog's
     * click listener places the chosen user here.
     */
    private void showWheatManagePopup(int seatIndex, boolean seatClosed) {
        wheatManageView = View.inflate(this, R.layout.room_wheatmangment_layout, null);
        wheatManagePopup = new PopupWindow(wheatManageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheatManagePopup.setFocusable(true);
        wheatManagePopup.setOutsideTouchable(true);
        wheatManagePopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        wheatManagePopup.setOnDismissListener(new poponDismissListener());
        TextView tv_GoWheat = wheatManageView.findViewById(R.id.tv_GoWheat);
        TextView tv_HoldupWheat = wheatManageView.findViewById(R.id.tv_HoldupWheat);
        TextView tv_FengJMW = wheatManageView.findViewById(R.id.tv_FengJMW);
        if (seatClosed) {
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
            public void onClick(View v) {
                wheatManagePopup.dismiss();
                moveToSeat(seatIndex);
            }
        });
        wheatManageView.findViewById(R.id.tv_FengJMW).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheatManagePopup.dismiss();
            }
        });
        wheatManageView.findViewById(R.id.tv_HoldupWheat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheatManagePopup.dismiss();
                seatListDialog.seatIndex = seatIndex;
                seatListDialog.show();
            }
        });
        wheatManageView.findViewById(R.id.tv_WMdismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheatManagePopup.dismiss();
            }
        });
        wheatManagePopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a looping frame animation. Frames are looked up by reflection on R.mipmap names
     * "shuohua_000" plus the index, for example "shuohua_0000" for 0 and "shuohua_00012" for 12.
     * Names that do not exist are skipped after printing a stack trace, so the frame count is
     * however many exist, each shown for 50 ms.
     */
    private void startSpeakingAnimation(Context context, ImageView imageView) {
        AnimatedFrameDrawable frameDrawable = new AnimatedFrameDrawable();
        frameDrawable.finishListener = new AnimatedFrameDrawable.AnimationEndListener() {
            @Override
            public void onFinish() {
                frameDrawable.stop();
            }
        };
        //帧图片按名称从资源中查找
        for (int i = 0; i < 50; i++) {
            try {
                int resId = R.mipmap.class.getDeclaredField("shuohua_000".concat(String.valueOf(i)))
                        .getInt(R.mipmap.class);
                frameDrawable.addFrame(context.getResources().getDrawable(resId), 50);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // setOneShot(false) makes the animation loop until the drawable is replaced, as the
        // empty-seat bind branch does.
        frameDrawable.setOneShot(false);
        imageView.setImageDrawable(frameDrawable);
    }

    /**
     * leixing is the user's current guanzhuState passed through unchanged; for example, state 1
     * (labelled "取消关注") sends "1". The card closes only on a zero result code.
     */
    private void followUser(String userId, String leixing) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", String.valueOf(userId));
        httpParams.put("leixing", String.valueOf(leixing));
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                userSettingPopup.dismiss();
                            } else {
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //1：禁言，其他：取消禁言
    private void muteUser(int type) {
        // Type 1 calls the mute-chat endpoint and any other value the unmute one. The target is
        // always the user last loaded into roomUserData. The toggle below sends 2 when isjinyan is
        // 1 and 1 otherwise.
        HttpParams httpParams = new HttpParams();
        String url = type == 1 ? BaseNetWorkAllApi.APP_roomjinyan : BaseNetWorkAllApi.APP_canceljinyan;
        httpParams.put("roomid", "" + userRoomId);
        httpParams.put("jyuserid", "" + roomUserData.getData().getId());
        EasyHttp.post(url)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                            if (jsonObject.getInt("code") == 0) {
                                userSettingPopup.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void blacklistUser(boolean fromMessage, String userId, int seatIndex) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        httpParams.put("lhuserid", String.valueOf(userId));
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_roomlahei)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The server's message is shown whatever the result, and the card
                            // closes only on a zero code.
                            ToastUtils.showToast(jsonObject.getString("msg"));
                            if (jsonObject.getInt("code") == 0) {
                                userSettingPopup.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates the room with the loaded name, cover and nine seats. tengxunCode must be a decimal
     * integer, or parseInt throws NumberFormatException. On success the owner takes seat 0 and the
     * audience list is loaded; on failure only a log line is written.
     */
    private void createVoiceRoom() {
        RoomInfo.RoomParam roomParam = new RoomInfo.RoomParam();
        roomParam.roomName = roomData.getData().getRoomname();
        // roompaimai 1 means seats can be taken without a request, and 2 means a request is
        // required. Any other value leaves RoomInfo.RoomParam's default.
        if (roomData.getData().getRoompaimai() == 1) {
            roomParam.needRequest = false;
        } else if (roomData.getData().getRoompaimai() == 2) {
            roomParam.needRequest = true;
        }
        roomParam.seatCount = 9;
        roomParam.coverUrl = roomData.getData().getRoomimg();
        roomManager.createRoom(Integer.parseInt(tengxunCode), roomParam, new VoiceRoomManager.ActionCallback() {
            @Override
            public void onActionResult(int code, String msg) {
                if (code == 0) {
                    takeMasterSeat();
                    loadAudienceList();
                } else {
                    Log.e("===createRoom==", code + "===" + msg);
                }
            }
        });
    }

    /**
     * Fills the user card from roomUserData. Sex 1 and 2 get their icons and anything else the
     * default. guanzhuState 1 or 2 sets the follow label; other values leave the layout's text.
     * Opened from chat it offers chat-mute; opened from a seat it offers remove-from-seat and
     * seat-mute. Kick, remove-from-seat and seat-mute are given seatIndex.
     */
    private void showUserSettingPopup(boolean fromMessage, int seatIndex, boolean seatMuted) {
        userSettingView = View.inflate(this, R.layout.room_userseting_layout, null);
        userSettingPopup = new PopupWindow(userSettingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        userSettingPopup.setFocusable(true);
        userSettingPopup.setOutsideTouchable(true);
        userSettingPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        userSettingPopup.setOnDismissListener(new poponDismissListener());
        SimpleDraweeView head_image_mine = userSettingView.findViewById(R.id.head_image_mine);
        TextView tv_UserName = userSettingView.findViewById(R.id.tv_UserName);
        ImageView iv_UserSex = userSettingView.findViewById(R.id.iv_UserSex);
        fansText = userSettingView.findViewById(R.id.tv_guanzhuAndFans);
        TextView tv_userQianming = userSettingView.findViewById(R.id.tv_userQianming);
        followText = userSettingView.findViewById(R.id.tv_ISguanzhu);
        TextView tv_userZhuYe = userSettingView.findViewById(R.id.tv_userZhuYe);
        TextView tv_userSongLI = userSettingView.findViewById(R.id.tv_userSongLI);
        TextView tv_UserShiXin = userSettingView.findViewById(R.id.tv_UserShiXin);
        GlideLoader.loadWithError(this, "" + roomUserData.getData().getPic(), head_image_mine);
        tv_UserName.setText("" + roomUserData.getData().getNick());
        if (roomUserData.getData().getSex() == 1) {
            iv_UserSex.setImageResource(R.drawable.man_icon);
        } else if (roomUserData.getData().getSex() == 2) {
            iv_UserSex.setImageResource(R.drawable.girl_icon);
        } else {
            iv_UserSex.setImageResource(R.drawable.sex_icon_moren);
        }
        fansText.setText("粉丝：" + roomUserData.getData().getFansnumall()
                + " · 关注：" + roomUserData.getData().getGuanzhu());
        if (roomUserData.getData().getMysign() != null) {
            tv_userQianming.setText("" + roomUserData.getData().getMysign());
        }
        if (roomUserData.getData().getGuanzhuState() == 1) {
            followText.setText("取消关注");
        } else if (roomUserData.getData().getGuanzhuState() == 2) {
            followText.setText("关注");
        }
        userSettingView.findViewById(R.id.rl_jubaoUser).setOnClickListener(new VoiceMasterReportUserClickListener(this));
        tv_UserShiXin.setOnClickListener(new VoiceMasterChatUserClickListener(this));
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followUser("" + roomUserData.getData().getId(), String.valueOf(roomUserData.getData().getGuanzhuState()));
            }
        });
        tv_userZhuYe.setOnClickListener(new VoiceMasterUserProfileClickListener(this));
        tv_userSongLI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSettingPopup.dismiss();
                btn_gift();
            }
        });
        TextView tv_tichuRoom = userSettingView.findViewById(R.id.tv_tichuRoom);
        TextView tv_BXiaWheat = userSettingView.findViewById(R.id.tv_BXiaWheat);
        TextView tv_JinMai = userSettingView.findViewById(R.id.tv_JinMai);
        TextView tv_lahei = userSettingView.findViewById(R.id.tv_lahei);
        TextView tv_JinYanMessage = userSettingView.findViewById(R.id.tv_JinYanMessage);
        // The owner-only action row is always shown in this activity.
        userSettingView.findViewById(R.id.ll_isAnchor).setVisibility(View.VISIBLE);
        if (seatMuted) {
            tv_JinMai.setText("解禁");
        } else {
            tv_JinMai.setText("禁麦");
        }
        if (fromMessage) {
            tv_JinYanMessage.setVisibility(View.VISIBLE);
            tv_BXiaWheat.setVisibility(View.GONE);
            tv_JinMai.setVisibility(View.GONE);
        } else {
            tv_JinYanMessage.setVisibility(View.GONE);
            tv_BXiaWheat.setVisibility(View.VISIBLE);
            tv_JinMai.setVisibility(View.VISIBLE);
        }
        if (roomUserData.getData().getIsjinyan() == 1) {
            tv_JinYanMessage.setText("解禁");
        } else if (roomUserData.getData().getIsjinyan() == 2) {
            tv_JinYanMessage.setText("禁言");
        }
        tv_JinYanMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads isjinyan at click time, so the request matches the state loaded when the
                // card was opened.
                muteUser(roomUserData.getData().getIsjinyan() == 1 ? 2 : 1);
            }
        });
        tv_tichuRoom.setOnClickListener(new VoiceMasterKickOutClickListener(this, seatIndex));
        tv_BXiaWheat.setOnClickListener(new VoiceMasterFreeSeatClickListener(this, seatIndex));
        // Receives seatMuted so the listener knows which way to toggle the seat's mute.
        tv_JinMai.setOnClickListener(new VoiceMasterSeatMuteClickListener(this, seatIndex, seatMuted));
        tv_lahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blacklistUser(fromMessage, "" + roomUserData.getData().getId(), seatIndex);
            }
        });
        userSettingPopup.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

}
