/*
 * Connects the audience live-room layout to its activity: every view the activity uses is found by
 * id under a root view, stored in the activity's fields, and nine views get click listeners that
 * call the activity's handler methods. The constructor does all lookups and listener wiring at
 * once, and keeps each clickable view in its own field so that unbind can later detach those
 * listeners. unbind nulls the activity's view fields and the held click views, and then refuses
 * any further call, so construction must come first and unbind may run only once.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.a.f;

public class VideoLiveRoomAudienceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to tell that the bindings
     * were already cleared.
     */
    private VideoLiveRoomAudienceActivity activity;
    /**
     * This field and the eight below hold the clickable views only so unbind can remove their
     * listeners; they are not exposed to the activity.
     */
    private View tvRoomSCView;
    private View llSendImMsgView;
    private View btnFansClubView;
    private View llRoomPeopleView;
    private View ivChoujiangView;
    private View btnGiftView;
    private View btnEmojiView;
    private View rlRommRightMoreView;
    private View llRoomGongGView;

    /**
     * Every id looked up here must exist under source, or the Utils lookup throws an
     * IllegalStateException whose message includes the quoted field or method description, so the
     * layout and this list must change together.
     */
    public VideoLiveRoomAudienceActivity_ViewBinding(VideoLiveRoomAudienceActivity target, View source) {
        this.activity = target;

        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both; a missing view reports both uses in the error.
        view = Utils.findRequiredView(source, R.id.tv_RoomSC, "field 'tv_RoomSC' and method 'tv_RoomSC'");
        // castView throws if the view found under this id is not a TextView, so a layout type
        // change fails here at binding time instead of later in the activity.
        target.tv_RoomSC = Utils.castView(view, R.id.tv_RoomSC, "field 'tv_RoomSC'", TextView.class);
        tvRoomSCView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous click
        // has been handled, so quick double taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener holds the constructor's target parameter, not
                // this.activity, so it keeps calling the activity until unbind removes the
                // listener.
                target.tv_RoomSC();
            }
        });
        // ---------- 房间名字 ----------
        target.tv_room_Name = Utils.findRequiredViewAsType(source, R.id.tv_room_Name, "field 'tv_room_Name'", TextView.class);
        // ---------- 房间ID ----------
        target.tv_RoomID = Utils.findRequiredViewAsType(source, R.id.tv_RoomID, "field 'tv_RoomID'", TextView.class);
        // ---------- 房间人数 ----------
        target.tv_RoomPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomPeopleNum, "field 'tv_RoomPeopleNum'", TextView.class);
        // ---------- 即时消息列表 ----------
        target.recy_IM_View = Utils.findRequiredViewAsType(source, R.id.recy_IM_View, "field 'recy_IM_View'", RecyclerView.class);
        // findRequiredViewAsType does the lookup and the type cast in one step; unlike the views
        // bound with a click, none of these views is kept in a field here.
        target.room_heard_imageview = Utils.findRequiredViewAsType(source, R.id.room_heard_imageview, "field 'room_heard_imageview'", SimpleDraweeView.class);
        target.rl_joinRoom = Utils.findRequiredViewAsType(source, R.id.rl_joinRoom, "field 'rl_joinRoom'", RelativeLayout.class);
        // ---------- 房间背景 ----------
        target.iv_roonBeijing = Utils.findRequiredViewAsType(source, R.id.iv_roonBeijing, "field 'iv_roonBeijing'", ImageView.class);
        // The beauty and audio control views are bound as plain image views with no click here;
        // any click handling for them would have to be set by the activity itself.
        target.btn_beauty_before_live = Utils.findRequiredViewAsType(source, R.id.btn_beauty_before_live, "field 'btn_beauty_before_live'", ImageView.class);
        target.btn_audio_ctrl = Utils.findRequiredViewAsType(source, R.id.btn_audio_ctrl, "field 'btn_audio_ctrl'", ImageView.class);
        // ---------- PK ----------
        target.mPKContainer = Utils.findRequiredViewAsType(source, R.id.pk_container, "field 'mPKContainer'", RelativeLayout.class);
        // All three link-mic video views must be present in the layout, even if the room shows
        // fewer streams at a time.
        target.video_view_link_mic_1 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_1, "field 'video_view_link_mic_1'", TCVideoView.class);
        target.video_view_link_mic_2 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_2, "field 'video_view_link_mic_2'", TCVideoView.class);
        target.video_view_link_mic_3 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_3, "field 'video_view_link_mic_3'", TCVideoView.class);
        // ---------- 大画面 ----------
        target.mVideoViewAnchor = Utils.findRequiredViewAsType(source, R.id.video_view_anchor, "field 'mVideoViewAnchor'", TXCloudVideoView.class);
        target.mDanmuView = Utils.findRequiredViewAsType(source, R.id.anchor_danmaku_view, "field 'mDanmuView'", f.class);
        // The room background container is bound separately from iv_roonBeijing, which is the
        // image shown inside it.
        target.rl_roomBG = Utils.findRequiredViewAsType(source, R.id.rl_roomBG, "field 'rl_roomBG'", RelativeLayout.class);
        target.tv_RoomLK = Utils.findRequiredViewAsType(source, R.id.tv_RoomLK, "field 'tv_RoomLK'", TextView.class);
        // ---------- 切换摄像头 ----------
        target.rl_qiehuanSXT = Utils.findRequiredViewAsType(source, R.id.rl_qiehuanSXT, "field 'rl_qiehuanSXT'", RelativeLayout.class);
        // The audience avatar list lives under rv_audience_avatar in the layout but is stored as
        // mRecyclerUserAvatar, so the id and field name differ.
        target.mRecyclerUserAvatar = Utils.findRequiredViewAsType(source, R.id.rv_audience_avatar, "field 'mRecyclerUserAvatar'", RecyclerView.class);
        target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
        target.rl_PiaoPingLayout = Utils.findRequiredViewAsType(source, R.id.rl_PiaoPingLayout, "field 'rl_PiaoPingLayout'", RelativeLayout.class);

        // From here on, views are bound only for clicks: the activity gets no field for them, and
        // the stored reference exists only for unbind.
        view = Utils.findRequiredView(source, R.id.ll_SendImMsg, "method 'll_SendImMsg'");
        llSendImMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_SendImMsg();
            }
        });

        // Each block below follows the same pattern: look up the view, keep it for unbind, and
        // forward a debounced click to the activity method of the same name.
        view = Utils.findRequiredView(source, R.id.btn_fansClub, "method 'btn_fansClub'");
        btnFansClubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_fansClub();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_roomPeople, "method 'll_roomPeople'");
        llRoomPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_roomPeople();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_choujiang, "method 'iv_choujiang'");
        ivChoujiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_choujiang();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_gift, "method 'btn_gift'");
        btnGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_gift();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_emoji, "method 'btn_emoji'");
        btnEmojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_emoji();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_rommRightMore, "method 'rl_rommRightMore'");
        rlRommRightMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_rommRightMore();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_roomGongG, "method 'll_roomGongG'");
        llRoomGongGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_roomGongG();
            }
        });
    }

    /**
     * Calling unbind twice throws, because the first call sets activity to null.
     */
    @Override
    public void unbind() {
        VideoLiveRoomAudienceActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing activity before the rest means a call that gets past the null check is the
            // only one that clears fields; any later call fails at the check above.
            this.activity = null;
            // Each field set in the constructor is nulled here, so the activity must not touch
            // these views after unbind or it will hit a NullPointerException.
            target.tv_RoomSC = null;
            target.tv_room_Name = null;
            target.tv_RoomID = null;
            target.tv_RoomPeopleNum = null;
            target.recy_IM_View = null;
            target.room_heard_imageview = null;
            target.rl_joinRoom = null;
            target.iv_roonBeijing = null;
            target.btn_beauty_before_live = null;
            target.btn_audio_ctrl = null;
            target.mPKContainer = null;
            target.video_view_link_mic_1 = null;
            target.video_view_link_mic_2 = null;
            target.video_view_link_mic_3 = null;
            target.mVideoViewAnchor = null;
            target.mDanmuView = null;
            target.rl_roomBG = null;
            target.tv_RoomLK = null;
            target.rl_qiehuanSXT = null;
            target.mRecyclerUserAvatar = null;
            target.rl_svgaLayout = null;
            target.rl_PiaoPingLayout = null;
            // Removing the listener breaks the link from the view to the anonymous listener and,
            // through it, to the activity; nulling only the field would leave the listener
            // attached.
            this.tvRoomSCView.setOnClickListener(null);
            this.tvRoomSCView = null;
            this.llSendImMsgView.setOnClickListener(null);
            this.llSendImMsgView = null;
            this.btnFansClubView.setOnClickListener(null);
            this.btnFansClubView = null;
            this.llRoomPeopleView.setOnClickListener(null);
            this.llRoomPeopleView = null;
            this.ivChoujiangView.setOnClickListener(null);
            this.ivChoujiangView = null;
            this.btnGiftView.setOnClickListener(null);
            this.btnGiftView = null;
            this.btnEmojiView.setOnClickListener(null);
            this.btnEmojiView = null;
            this.rlRommRightMoreView.setOnClickListener(null);
            this.rlRommRightMoreView = null;
            this.llRoomGongGView.setOnClickListener(null);
            // After this line every reference this object held is cleared, so the binding object
            // keeps nothing alive.
            this.llRoomGongGView = null;
        }
    }
}
