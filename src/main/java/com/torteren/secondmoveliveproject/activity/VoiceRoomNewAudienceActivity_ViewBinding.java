/*
 * Binds the audience voice-room activity's views to its fields and routes taps to its handler
 * methods, then undoes this on unbind. The constructor looks up each view by resource id in the
 * given root and casts it to the field's declared type. For views that take taps, it also installs
 * a debouncing listener that calls the matching activity method. Every view with a listener is
 * also kept in a private field here, so unbind can detach it later. unbind may run only once: it
 * nulls the activity's view fields and then clears each stored listener.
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

public class VoiceRoomNewAudienceActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets this to null, and that is how a second unbind call is
     * detected.
     */
    private VoiceRoomNewAudienceActivity target;
    /**
     * Each view* field keeps a view that had a click listener installed, so unbind can remove that
     * listener.
     */
    private View                         viewBtnSound;
    private View                         viewBtnMic;
    private View                         viewRlWheatView;
    private View                         viewTvRoomSC;
    private View                         viewLlRoomGongG;
    private View                         viewLlRoomPeople;
    private View                         viewIvChoujiang;
    private View                         viewLlSendImMsg;
    private View                         viewBtnEmoji;
    private View                         viewBtnGift;
    private View                         viewBtnFansClub;
    private View                         viewRlRommRightMore;

    /**
     * Every lookup here is required: findRequiredView throws when the id is absent from view, and
     * the quoted text names the field or method it was for in that error.
     */
    public VoiceRoomNewAudienceActivity_ViewBinding(final VoiceRoomNewAudienceActivity target, final View view) {
        this.target = target;
        // Fetched as a plain View first because the same view feeds both the btn_sound field and
        // the btn_sound click handler.
        View soundView = Utils.findRequiredView(view, R.id.btn_sound, "field 'btn_sound' and method 'btn_sound'");
        // castView throws if the view with this id is not an ImageView, so a layout change to
        // another widget type fails here at bind time.
        target.btn_sound = Utils.castView(soundView, R.id.btn_sound, "field 'btn_sound'", ImageView.class);
        this.viewBtnSound = soundView;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a
        // rapid double tap calls btn_sound once.
        soundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.btn_sound();
            }
        });

        // Same field-plus-handler pattern as btn_sound, routed to btn_mic.
        View micView = Utils.findRequiredView(view, R.id.btn_mic, "field 'btn_mic' and method 'btn_mic'");
        target.btn_mic = Utils.castView(micView, R.id.btn_mic, "field 'btn_mic'", ImageView.class);
        this.viewBtnMic = micView;
        micView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.btn_mic();
            }
        });

        // btn_wheat is a field only, with no click handler, so lookup and cast happen in one call
        // and nothing is kept for unbind.
        target.btn_wheat = Utils.findRequiredViewAsType(view, R.id.btn_wheat, "field 'btn_wheat'", ImageView.class);

        // Taps on the wheat container go to rl_wheatView, separate from the btn_wheat image inside
        // the layout.
        View wheatView = Utils.findRequiredView(view, R.id.rl_wheatView, "field 'rl_wheatView' and method 'rl_wheatView'");
        target.rl_wheatView = Utils.castView(wheatView, R.id.rl_wheatView, "field 'rl_wheatView'", RelativeLayout.class);
        this.viewRlWheatView = wheatView;
        wheatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.rl_wheatView();
            }
        });

        // These views are fields only: each is looked up and cast, and none gets a listener or an
        // entry in this binding.
        target.recy_SeatView = Utils.findRequiredViewAsType(view, R.id.recy_SeatView, "field 'recy_SeatView'", RecyclerView.class);
        target.iv_roonBeijing = Utils.findRequiredViewAsType(view, R.id.iv_roonBeijing, "field 'iv_roonBeijing'", ImageView.class);
        target.room_heard_imageview = Utils.findRequiredViewAsType(view, R.id.room_heard_imageview, "field 'room_heard_imageview'",
                SimpleDraweeView.class);
        target.tv_room_Name = Utils.findRequiredViewAsType(view, R.id.tv_room_Name, "field 'tv_room_Name'", TextView.class);
        target.tv_RoomID = Utils.findRequiredViewAsType(view, R.id.tv_RoomID, "field 'tv_RoomID'", TextView.class);
        target.tv_RoomPeopleNum = Utils.findRequiredViewAsType(view, R.id.tv_RoomPeopleNum, "field 'tv_RoomPeopleNum'", TextView.class);
        target.recy_IM_View = Utils.findRequiredViewAsType(view, R.id.recy_IM_View, "field 'recy_IM_View'", RecyclerView.class);

        // tv_RoomSC is both a text field and a click target, so it follows the field-plus-handler
        // pattern.
        View roomScView = Utils.findRequiredView(view, R.id.tv_RoomSC, "field 'tv_RoomSC' and method 'tv_RoomSC'");
        target.tv_RoomSC = Utils.castView(roomScView, R.id.tv_RoomSC, "field 'tv_RoomSC'", TextView.class);
        this.viewTvRoomSC = roomScView;
        roomScView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.tv_RoomSC();
            }
        });

        // The cast requires an AudioEffectPanel from the audio settings kit; any other view type
        // under this id throws.
        target.mAnchorAudioPanel = Utils.findRequiredViewAsType(view, R.id.anchor_audio_panel, "field 'mAnchorAudioPanel'",
                AudioEffectPanel.class);
        target.rl_joinRoom = Utils.findRequiredViewAsType(view, R.id.rl_joinRoom, "field 'rl_joinRoom'", RelativeLayout.class);
        target.tv_textPMNum = Utils.findRequiredViewAsType(view, R.id.tv_textPMNum, "field 'tv_textPMNum'", TextView.class);
        target.rl_svgaLayout = Utils.findRequiredViewAsType(view, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
        target.rl_PiaoPingLayout = Utils.findRequiredViewAsType(view, R.id.rl_PiaoPingLayout, "field 'rl_PiaoPingLayout'", RelativeLayout.class);
        // From here on, views have click handlers but no activity field, so the reference kept in
        // this binding is the only one unbind can use.
        final View roomGongGView = Utils.findRequiredView(view, R.id.ll_roomGongG, "method 'll_roomGongG'");
        this.viewLlRoomGongG = roomGongGView;
        roomGongGView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.ll_roomGongG();
            }
        });
        // Routes taps on the people area to ll_roomPeople.
        final View roomPeopleView = Utils.findRequiredView(view, R.id.ll_roomPeople, "method 'll_roomPeople'");
        this.viewLlRoomPeople = roomPeopleView;
        roomPeopleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.ll_roomPeople();
            }
        });
        // Routes taps on iv_choujiang to the method of the same name.
        final View choujiangView = Utils.findRequiredView(view, R.id.iv_choujiang, "method 'iv_choujiang'");
        this.viewIvChoujiang = choujiangView;
        choujiangView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.iv_choujiang();
            }
        });
        // Routes taps on the send-message area to ll_SendImMsg.
        final View sendImMsgView = Utils.findRequiredView(view, R.id.ll_SendImMsg, "method 'll_SendImMsg'");
        this.viewLlSendImMsg = sendImMsgView;
        sendImMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.ll_SendImMsg();
            }
        });
        // Routes taps on the emoji button to btn_emoji.
        final View emojiView = Utils.findRequiredView(view, R.id.btn_emoji, "method 'btn_emoji'");
        this.viewBtnEmoji = emojiView;
        emojiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.btn_emoji();
            }
        });
        // Routes taps on the gift button to btn_gift.
        final View giftView = Utils.findRequiredView(view, R.id.btn_gift, "method 'btn_gift'");
        this.viewBtnGift = giftView;
        giftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.btn_gift();
            }
        });
        // Routes taps on the fans club button to btn_fansClub.
        final View fansClubView = Utils.findRequiredView(view, R.id.btn_fansClub, "method 'btn_fansClub'");
        this.viewBtnFansClub = fansClubView;
        fansClubView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.btn_fansClub();
            }
        });
        // Last binding; every view with a listener is now stored, which unbind depends on because
        // it calls setOnClickListener on each stored view without a null check.
        final View rightMoreView = Utils.findRequiredView(view, R.id.rl_rommRightMore, "method 'rl_rommRightMore'");
        this.viewRlRommRightMore = rightMoreView;
        rightMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.rl_rommRightMore();
            }
        });
    }

    /**
     * Clears both halves of the binding: the activity's view fields, then each stored listener.
     * The listeners capture target, so removing them drops the views' references to the activity.
     */
    @Override
    public void unbind() {
        final VoiceRoomNewAudienceActivity target = this.target;
        // A null target means unbind already ran, so a second call throws here instead of failing
        // later on the stored views, which are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later unbind call stops at the check above.
        this.target = null;
        // Only the fields the constructor assigned are nulled; views that carry just a handler
        // have no activity field.
        target.btn_sound = null;
        target.btn_mic = null;
        target.btn_wheat = null;
        target.rl_wheatView = null;
        target.recy_SeatView = null;
        target.iv_roonBeijing = null;
        target.room_heard_imageview = null;
        target.tv_room_Name = null;
        target.tv_RoomID = null;
        target.tv_RoomPeopleNum = null;
        target.recy_IM_View = null;
        target.tv_RoomSC = null;
        target.mAnchorAudioPanel = null;
        target.rl_joinRoom = null;
        target.tv_textPMNum = null;
        target.rl_svgaLayout = null;
        target.rl_PiaoPingLayout = null;
        // Each view loses its listener before this binding drops its reference to that view.
        this.viewBtnSound.setOnClickListener(null);
        this.viewBtnSound = null;
        this.viewBtnMic.setOnClickListener(null);
        this.viewBtnMic = null;
        this.viewRlWheatView.setOnClickListener(null);
        this.viewRlWheatView = null;
        this.viewTvRoomSC.setOnClickListener(null);
        this.viewTvRoomSC = null;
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
        this.viewRlRommRightMore.setOnClickListener(null);
        this.viewRlRommRightMore = null;
    }
}
