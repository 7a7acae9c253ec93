/*
 * Connects VideoLiveRoomMasterActivity's view fields and click handlers to the views of its
 * layout, and later undoes that link. The constructor looks up each view by id under the given
 * source view and stores it in the matching field on the activity. For clickable views it also
 * attaches a listener that calls the activity method of the same name. It keeps its own reference
 * to every clickable view, so that unbind can detach those listeners, clear all the activity's
 * bound fields and make a second unbind fail.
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
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.anchor.AnchorPKSelectView;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.demo1.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.a.f;

public class VideoLiveRoomMasterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private VideoLiveRoomMasterActivity target;
    /**
     * Raw views that received click listeners, one per handler method. They are kept so unbind can
     * remove each listener without looking the views up again.
     */
    private View viewQiehuanSXT;
    private View viewBeautyBeforeLive;
    private View viewAudioCtrl;
    private View viewMic;
    private View viewSendImMsg;
    private View viewFansClub;
    private View viewRoomPeople;
    private View viewChoujiang;
    private View viewEmoji;
    private View viewRommRightMore;
    private View viewRoomGongG;

    /**
     * Every lookup is required. If an id is missing under source, or the view is not of the
     * requested class, construction fails with an exception whose text includes the quoted field
     * or method description. A layout change that drops or retypes any of these views therefore
     * breaks the screen at bind time.
     */
    public VideoLiveRoomMasterActivity_ViewBinding(final VideoLiveRoomMasterActivity target, View source) {
        this.target = target;
        // These views only get a field on the activity and no click handling;
        // findRequiredViewAsType combines the lookup and the cast in one step.
        target.tv_RoomSC = Utils.findRequiredViewAsType(source, R.id.tv_RoomSC, "field 'tv_RoomSC'", TextView.class);
        target.tv_room_Name = Utils.findRequiredViewAsType(source, R.id.tv_room_Name, "field 'tv_room_Name'", TextView.class);
        target.tv_RoomID = Utils.findRequiredViewAsType(source, R.id.tv_RoomID, "field 'tv_RoomID'", TextView.class);
        target.tv_RoomPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomPeopleNum, "field 'tv_RoomPeopleNum'", TextView.class);
        target.recy_IM_View = Utils.findRequiredViewAsType(source, R.id.recy_IM_View, "field 'recy_IM_View'", RecyclerView.class);
        target.room_heard_imageview = Utils.findRequiredViewAsType(source, R.id.room_heard_imageview, "field 'room_heard_imageview'", SimpleDraweeView.class);
        target.rl_joinRoom = Utils.findRequiredViewAsType(source, R.id.rl_joinRoom, "field 'rl_joinRoom'", RelativeLayout.class);
        target.iv_roonBeijing = Utils.findRequiredViewAsType(source, R.id.iv_roonBeijing, "field 'iv_roonBeijing'", ImageView.class);
        target.mDanmuView = Utils.findRequiredViewAsType(source, R.id.anchor_danmaku_view, "field 'mDanmuView'", f.class);
        // Pattern for a view with both a field and a handler: find the view untyped, cast it for
        // the field, remember the untyped view for unbind, then attach a listener. The anonymous
        // listener captures target, so the view keeps the activity reachable until unbind removes
        // the listener.
        View clickEvent = Utils.findRequiredView(source, R.id.rl_qiehuanSXT, "field 'rl_qiehuanSXT' and method 'rl_qiehuanSXT'");
        target.rl_qiehuanSXT = Utils.castView(clickEvent, R.id.rl_qiehuanSXT, "field 'rl_qiehuanSXT'", RelativeLayout.class);
        this.viewQiehuanSXT = clickEvent;
        // DebouncingOnClickListener forwards to doClick only while clicks are enabled and posts a
        // re-enable to the main thread. A rapid second tap that arrives before that re-enable runs
        // does not call the handler again.
        clickEvent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.rl_qiehuanSXT();
            }
        });
        // Same pattern for btn_beauty_before_live, cast to ImageView for the field and forwarding
        // to the method of the same name.
        View clickEvent2 = Utils.findRequiredView(source, R.id.btn_beauty_before_live, "field 'btn_beauty_before_live' and method 'btn_beauty_before_live'");
        target.btn_beauty_before_live = Utils.castView(clickEvent2, R.id.btn_beauty_before_live, "field 'btn_beauty_before_live'", ImageView.class);
        this.viewBeautyBeforeLive = clickEvent2;
        clickEvent2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_beauty_before_live();
            }
        });
        // Same pattern for btn_audio_ctrl, also cast to ImageView.
        View clickEvent3 = Utils.findRequiredView(source, R.id.btn_audio_ctrl, "field 'btn_audio_ctrl' and method 'btn_audio_ctrl'");
        target.btn_audio_ctrl = Utils.castView(clickEvent3, R.id.btn_audio_ctrl, "field 'btn_audio_ctrl'", ImageView.class);
        this.viewAudioCtrl = clickEvent3;
        clickEvent3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_audio_ctrl();
            }
        });
        // Plain field bindings again; btn_gift gets a field but no listener from this binding.
        target.rl_roomBG = Utils.findRequiredViewAsType(source, R.id.rl_roomBG, "field 'rl_roomBG'", RelativeLayout.class);
        target.tv_RoomLK = Utils.findRequiredViewAsType(source, R.id.tv_RoomLK, "field 'tv_RoomLK'", TextView.class);
        target.btn_gift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'btn_gift'", ImageView.class);
        // Same field-plus-handler pattern for btn_mic.
        View clickEvent4 = Utils.findRequiredView(source, R.id.btn_mic, "field 'btn_mic' and method 'btn_mic'");
        target.btn_mic = Utils.castView(clickEvent4, R.id.btn_mic, "field 'btn_mic'", ImageView.class);
        this.viewMic = clickEvent4;
        clickEvent4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_mic();
            }
        });
        // Video and panel widgets are bound by their library classes (TCVideoView,
        // TXCloudVideoView, AudioEffectPanel, AnchorPKSelectView, BeautyPanel). A layout view of
        // any other class fails the cast at bind time.
        target.mPKContainer = Utils.findRequiredViewAsType(source, R.id.pk_container, "field 'mPKContainer'", RelativeLayout.class);
        target.video_view_link_mic_1 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_1, "field 'video_view_link_mic_1'", TCVideoView.class);
        target.video_view_link_mic_2 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_2, "field 'video_view_link_mic_2'", TCVideoView.class);
        target.video_view_link_mic_3 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_3, "field 'video_view_link_mic_3'", TCVideoView.class);
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view_anchor, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mPanelAudioControl = Utils.findRequiredViewAsType(source, R.id.anchor_audio_panel, "field 'mPanelAudioControl'", AudioEffectPanel.class);
        target.mViewPKAnchorList = Utils.findRequiredViewAsType(source, R.id.anchor_pk_select_view, "field 'mViewPKAnchorList'", AnchorPKSelectView.class);
        target.mPanelBeautyControl = Utils.findRequiredViewAsType(source, R.id.beauty_panel, "field 'mPanelBeautyControl'", BeautyPanel.class);
        target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
        target.rl_PiaoPingLayout = Utils.findRequiredViewAsType(source, R.id.rl_PiaoPingLayout, "field 'rl_PiaoPingLayout'", RelativeLayout.class);
        // From here on, the views have only a click handler and no field on the activity. The
        // description names just the method, and the view is held only in this binding's own
        // fields.
        View clickEvent5 = Utils.findRequiredView(source, R.id.ll_SendImMsg, "method 'll_SendImMsg'");
        this.viewSendImMsg = clickEvent5;
        clickEvent5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ll_SendImMsg();
            }
        });
        // Handler-only binding that forwards clicks to btn_fansClub.
        View clickEvent6 = Utils.findRequiredView(source, R.id.btn_fansClub, "method 'btn_fansClub'");
        this.viewFansClub = clickEvent6;
        clickEvent6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_fansClub();
            }
        });
        // Handler-only binding that forwards clicks to ll_roomPeople.
        View clickEvent7 = Utils.findRequiredView(source, R.id.ll_roomPeople, "method 'll_roomPeople'");
        this.viewRoomPeople = clickEvent7;
        clickEvent7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ll_roomPeople();
            }
        });
        // Handler-only binding that forwards clicks to iv_choujiang.
        View clickEvent8 = Utils.findRequiredView(source, R.id.iv_choujiang, "method 'iv_choujiang'");
        this.viewChoujiang = clickEvent8;
        clickEvent8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.iv_choujiang();
            }
        });
        // Handler-only binding that forwards clicks to btn_emoji.
        View clickEvent9 = Utils.findRequiredView(source, R.id.btn_emoji, "method 'btn_emoji'");
        this.viewEmoji = clickEvent9;
        clickEvent9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_emoji();
            }
        });
        // Handler-only binding that forwards clicks to rl_rommRightMore.
        View clickEvent10 = Utils.findRequiredView(source, R.id.rl_rommRightMore, "method 'rl_rommRightMore'");
        this.viewRommRightMore = clickEvent10;
        clickEvent10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.rl_rommRightMore();
            }
        });
        // Handler-only binding that forwards clicks to ll_roomGongG.
        View clickEvent11 = Utils.findRequiredView(source, R.id.ll_roomGongG, "method 'll_roomGongG'");
        this.viewRoomGongG = clickEvent11;
        clickEvent11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ll_roomGongG();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the field into a local lets the field be cleared first while the rest of the
        // method still reaches the activity.
        VideoLiveRoomMasterActivity target = this.target;
        // A second call finds the field null and throws, instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling every bound field releases the views from the activity. Any activity code
            // that touches these fields after unbind sees null.
            target.tv_RoomSC = null;
            target.tv_room_Name = null;
            target.tv_RoomID = null;
            target.tv_RoomPeopleNum = null;
            target.recy_IM_View = null;
            target.room_heard_imageview = null;
            target.rl_joinRoom = null;
            target.iv_roonBeijing = null;
            target.mDanmuView = null;
            target.rl_qiehuanSXT = null;
            target.btn_beauty_before_live = null;
            target.btn_audio_ctrl = null;
            target.rl_roomBG = null;
            target.tv_RoomLK = null;
            target.btn_gift = null;
            target.btn_mic = null;
            target.mPKContainer = null;
            target.video_view_link_mic_1 = null;
            target.video_view_link_mic_2 = null;
            target.video_view_link_mic_3 = null;
            target.mTXCloudVideoView = null;
            target.mPanelAudioControl = null;
            target.mViewPKAnchorList = null;
            target.mPanelBeautyControl = null;
            target.rl_svgaLayout = null;
            target.rl_PiaoPingLayout = null;
            // Each listener is removed before its view reference is dropped. This breaks the
            // view-to-listener-to-activity chain built in the constructor. The handler-only views
            // are cleared the same way, even though the activity has no field for them.
            this.viewQiehuanSXT.setOnClickListener(null);
            this.viewQiehuanSXT = null;
            this.viewBeautyBeforeLive.setOnClickListener(null);
            this.viewBeautyBeforeLive = null;
            this.viewAudioCtrl.setOnClickListener(null);
            this.viewAudioCtrl = null;
            this.viewMic.setOnClickListener(null);
            this.viewMic = null;
            this.viewSendImMsg.setOnClickListener(null);
            this.viewSendImMsg = null;
            this.viewFansClub.setOnClickListener(null);
            this.viewFansClub = null;
            this.viewRoomPeople.setOnClickListener(null);
            this.viewRoomPeople = null;
            this.viewChoujiang.setOnClickListener(null);
            this.viewChoujiang = null;
            this.viewEmoji.setOnClickListener(null);
            this.viewEmoji = null;
            this.viewRommRightMore.setOnClickListener(null);
            this.viewRommRightMore = null;
            this.viewRoomGongG.setOnClickListener(null);
            this.viewRoomGongG = null;
        }
    }
}
