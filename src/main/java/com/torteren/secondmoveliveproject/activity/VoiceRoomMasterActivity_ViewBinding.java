/*
 * Binds VoiceRoomMasterActivity's views and click handlers from an inflated root view. Each field
 * is found by resource id and cast to its declared type. Eleven clickable views get
 * DebouncingOnClickListener instances that call the matching activity method, and they are kept in
 * fields so unbind can detach them. unbind nulls every field assigned here and the target; a
 * second call throws IllegalStateException.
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
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;

public class VoiceRoomMasterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private VoiceRoomMasterActivity target;
    /**
     * Clickable views are held only so unbind can remove their listeners. Several are bound to a
     * method alone and have no activity field, so these are the binding's only references to them.
     */
    private View viewBtnMic;
    private View viewBtnSound;
    private View viewBtnEmoji;
    private View viewBtnGift;
    private View viewIvChoujiang;
    private View viewBtnFansClub;
    private View viewLlSendImMsg;
    private View viewLlRoomGongG;
    private View viewLlRoomPeople;
    private View viewRlWheatView;
    private View viewRlRoomRightMore;

    /**
     * Lookups run in a fixed order, and findRequiredView throws when an id is absent from the
     * layout. A layout missing any of these ids fails at the first missing one, with earlier
     * fields already assigned.
     */
    public VoiceRoomMasterActivity_ViewBinding(final VoiceRoomMasterActivity voiceRoomMasterActivity, View view) {
        this.target = voiceRoomMasterActivity;
        // The description string goes into the error message when the view is missing or of the
        // wrong type. It names both the activity field and the click method bound to this id.
        View soundView = Utils.findRequiredView(view, R.id.btn_sound, "field 'btn_sound' and method 'btn_sound'");
        // castView checks that the found view is an ImageView before it is stored in btn_sound.
        voiceRoomMasterActivity.btn_sound = Utils.castView(soundView, R.id.btn_sound, "field 'btn_sound'", ImageView.class);
        this.viewBtnSound = soundView;
        // DebouncingOnClickListener ignores further clicks until its re-enable is posted to the
        // main thread, so a burst of taps yields one btn_sound call.
        soundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.btn_sound();
            }
        });
        // btn_mic is both a field and a click target; the seat adapter also changes its selected
        // and enabled state while binding seats.
        View micView = Utils.findRequiredView(view, R.id.btn_mic, "field 'btn_mic' and method 'btn_mic'");
        voiceRoomMasterActivity.btn_mic = Utils.castView(micView, R.id.btn_mic, "field 'btn_mic'", ImageView.class);
        this.viewBtnMic = micView;
        micView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.btn_mic();
            }
        });
        // rl_wheatView is cast as a RelativeLayout, so the layout must declare that class, or a
        // subclass of it, at this id.
        View wheatView = Utils.findRequiredView(view, R.id.rl_wheatView, "field 'rl_wheatView' and method 'rl_wheatView'");
        voiceRoomMasterActivity.rl_wheatView = Utils.castView(wheatView, R.id.rl_wheatView, "field 'rl_wheatView'", RelativeLayout.class);
        this.viewRlWheatView = wheatView;
        wheatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.rl_wheatView();
            }
        });
        // From here to rl_joinRoom the views are fields only, with no click handling, so
        // findRequiredViewAsType finds and casts each in a single step.
        voiceRoomMasterActivity.tv_textPMNum = Utils.findRequiredViewAsType(view, R.id.tv_textPMNum, "field 'tv_textPMNum'", TextView.class);
        voiceRoomMasterActivity.recy_SeatView = Utils.findRequiredViewAsType(view, R.id.recy_SeatView, "field 'recy_SeatView'", RecyclerView.class);
        voiceRoomMasterActivity.iv_roonBeijing = Utils.findRequiredViewAsType(view, R.id.iv_roonBeijing, "field 'iv_roonBeijing'", ImageView.class);
        voiceRoomMasterActivity.room_heard_imageview = Utils.findRequiredViewAsType(view, R.id.room_heard_imageview, "field 'room_heard_imageview'", SimpleDraweeView.class);
        voiceRoomMasterActivity.tv_room_Name = Utils.findRequiredViewAsType(view, R.id.tv_room_Name, "field 'tv_room_Name'", TextView.class);
        voiceRoomMasterActivity.tv_RoomID = Utils.findRequiredViewAsType(view, R.id.tv_RoomID, "field 'tv_RoomID'", TextView.class);
        voiceRoomMasterActivity.tv_RoomPeopleNum = Utils.findRequiredViewAsType(view, R.id.tv_RoomPeopleNum, "field 'tv_RoomPeopleNum'", TextView.class);
        voiceRoomMasterActivity.recy_IM_View = Utils.findRequiredViewAsType(view, R.id.recy_IM_View, "field 'recy_IM_View'", RecyclerView.class);
        voiceRoomMasterActivity.tv_RoomSC = Utils.findRequiredViewAsType(view, R.id.tv_RoomSC, "field 'tv_RoomSC'", TextView.class);
        // The audio panel is bound to mAnchorAudioPanel as an AudioEffectPanel, so the layout must
        // use that view class at anchor_audio_panel.
        voiceRoomMasterActivity.mAnchorAudioPanel = Utils.findRequiredViewAsType(view, R.id.anchor_audio_panel, "field 'mAnchorAudioPanel'", AudioEffectPanel.class);
        voiceRoomMasterActivity.rl_svgaLayout = Utils.findRequiredViewAsType(view, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
        voiceRoomMasterActivity.rl_PiaoPingLayout = Utils.findRequiredViewAsType(view, R.id.rl_PiaoPingLayout, "field 'rl_PiaoPingLayout'", RelativeLayout.class);
        voiceRoomMasterActivity.rl_joinRoom = Utils.findRequiredViewAsType(view, R.id.rl_joinRoom, "field 'rl_joinRoom'", RelativeLayout.class);
        // From here on each view is bound only to a click method; the activity gets no field for
        // it, and the binding keeps the view solely to clear its listener later.
        View gongGView = Utils.findRequiredView(view, R.id.ll_roomGongG, "method 'll_roomGongG'");
        this.viewLlRoomGongG = gongGView;
        gongGView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.ll_roomGongG();
            }
        });
        View peopleView = Utils.findRequiredView(view, R.id.ll_roomPeople, "method 'll_roomPeople'");
        this.viewLlRoomPeople = peopleView;
        peopleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.ll_roomPeople();
            }
        });
        // iv_choujiang is looked up as a plain View, so any view class at this id works.
        View choujiangView = Utils.findRequiredView(view, R.id.iv_choujiang, "method 'iv_choujiang'");
        this.viewIvChoujiang = choujiangView;
        choujiangView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.iv_choujiang();
            }
        });
        View sendImMsgView = Utils.findRequiredView(view, R.id.ll_SendImMsg, "method 'll_SendImMsg'");
        this.viewLlSendImMsg = sendImMsgView;
        sendImMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.ll_SendImMsg();
            }
        });
        View emojiView = Utils.findRequiredView(view, R.id.btn_emoji, "method 'btn_emoji'");
        this.viewBtnEmoji = emojiView;
        emojiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.btn_emoji();
            }
        });
        View giftView = Utils.findRequiredView(view, R.id.btn_gift, "method 'btn_gift'");
        this.viewBtnGift = giftView;
        giftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.btn_gift();
            }
        });
        View fansClubView = Utils.findRequiredView(view, R.id.btn_fansClub, "method 'btn_fansClub'");
        this.viewBtnFansClub = fansClubView;
        fansClubView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.btn_fansClub();
            }
        });
        // The id and method name rl_rommRightMore must match the layout and the activity exactly
        // as spelled.
        View rightMoreView = Utils.findRequiredView(view, R.id.rl_rommRightMore, "method 'rl_rommRightMore'");
        this.viewRlRoomRightMore = rightMoreView;
        rightMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceRoomMasterActivity.rl_rommRightMore();
            }
        });
    }

    /**
     * Clears the target first, then nulls the activity's view fields, then detaches and drops each
     * click listener; it must run only once per binding.
     */
    @Override
    public void unbind() {
        VoiceRoomMasterActivity voiceRoomMasterActivity = this.target;
        // A null target means unbind already ran, and control falls through to the
        // IllegalStateException instead of clearing twice.
        if (voiceRoomMasterActivity != null) {
            this.target = null;
            voiceRoomMasterActivity.btn_sound = null;
            voiceRoomMasterActivity.btn_mic = null;
            voiceRoomMasterActivity.rl_wheatView = null;
            voiceRoomMasterActivity.tv_textPMNum = null;
            voiceRoomMasterActivity.recy_SeatView = null;
            voiceRoomMasterActivity.iv_roonBeijing = null;
            voiceRoomMasterActivity.room_heard_imageview = null;
            voiceRoomMasterActivity.tv_room_Name = null;
            voiceRoomMasterActivity.tv_RoomID = null;
            voiceRoomMasterActivity.tv_RoomPeopleNum = null;
            voiceRoomMasterActivity.recy_IM_View = null;
            voiceRoomMasterActivity.tv_RoomSC = null;
            voiceRoomMasterActivity.mAnchorAudioPanel = null;
            voiceRoomMasterActivity.rl_svgaLayout = null;
            voiceRoomMasterActivity.rl_PiaoPingLayout = null;
            voiceRoomMasterActivity.rl_joinRoom = null;
            // Each listener is removed before its view reference is dropped. The anonymous
            // listeners capture the activity, so the views stop holding a path back to it.
            this.viewBtnSound.setOnClickListener(null);
            this.viewBtnSound = null;
            this.viewBtnMic.setOnClickListener(null);
            this.viewBtnMic = null;
            this.viewRlWheatView.setOnClickListener(null);
            this.viewRlWheatView = null;
            this.viewLlRoomGongG.setOnClickListener(null);
            this.viewLlRoomGongG = null;
            this.viewLlRoomPeople.setOnClickListener(null);
            this.viewLlRoomPeople = null;
            this.viewIvChoujiang.setOnClickListener(null);
            this.viewIvChoujiang = null;
            this.viewLlSendImMsg.setOnClickListener(null);
            this.viewLlSendImMsg = null;
            this.viewBtnEmoji.setOnClickListener(null);
            this.viewBtnEmoji = null;
            this.viewBtnGift.setOnClickListener(null);
            this.viewBtnGift = null;
            this.viewBtnFansClub.setOnClickListener(null);
            this.viewBtnFansClub = null;
            this.viewRlRoomRightMore.setOnClickListener(null);
            this.viewRlRoomRightMore = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
