/*
 * ButterKnife binding for CreationRoomActivity: the constructor fills the activity's view fields
 * from the given root and attaches debounced click listeners that call the activity's handler
 * methods of the same names. Four clickable views are both stored in fields and wired to handlers,
 * two (rl_roomFM and tv_exitLogin) get only a handler, and the rest are plain field lookups. Each
 * clicked view is also kept in this binder so unbind can detach its listener. unbind clears every
 * field and listener once and throws if called again.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class CreationRoomActivity_ViewBinding implements Unbinder {
    private CreationRoomActivity target;
    /**
     * Clicked views kept only so that unbind can remove their listeners; the activity has no field
     * for the last two.
     */
    private View llRoomTypeAudioView;
    private View llRoomTypeVideoView;
    private View tvAudioTypeOneView;
    private View tvAudioTypeTwoView;
    private View rlRoomFMView;
    private View tvExitLoginView;

    /**
     * Every lookup is required: a missing id or a view of another type throws with the field or
     * method name in the message, so the layout must hold all of them before the activity can
     * bind.
     */
    public CreationRoomActivity_ViewBinding(final CreationRoomActivity activity, View view) {
        this.target = activity;
        activity.recy_room_type = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recy_room_type, "field 'recy_room_type'", RecyclerView.class);
        activity.iv_room_audio = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_room_audio, "field 'iv_room_audio'", ImageView.class);
        activity.tv_room_audio = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_room_audio, "field 'tv_room_audio'", TextView.class);
        activity.iv_room_video = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_room_video, "field 'iv_room_video'", ImageView.class);
        activity.tv_room_video = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_room_video, "field 'tv_room_video'", TextView.class);
        // The same view serves as both field and click target, so it is fetched untyped, cast for
        // the field and then reused for the listener; clickView is reassigned for each such view.
        View clickView = Utils.findRequiredView(view, R.id.ll_roomType_audio, "field 'll_roomType_audio' and method 'll_roomType_audio'");
        activity.ll_roomType_audio = (LinearLayout) Utils.castView(clickView, R.id.ll_roomType_audio, "field 'll_roomType_audio'", LinearLayout.class);
        this.llRoomTypeAudioView = clickView;
        // DebouncingOnClickListener lets one click through and ignores further clicks until a
        // reset posted to the main thread runs, so a quick double tap calls the handler once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.ll_roomType_audio();
            }
        });
        clickView = Utils.findRequiredView(view, R.id.ll_roomType_video, "field 'll_roomType_video' and method 'll_roomType_video'");
        activity.ll_roomType_video = (LinearLayout) Utils.castView(clickView, R.id.ll_roomType_video, "field 'll_roomType_video'", LinearLayout.class);
        this.llRoomTypeVideoView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.ll_roomType_video();
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tv_audio_typeOne, "field 'tv_audio_typeOne' and method 'tv_audio_typeOne'");
        activity.tv_audio_typeOne = (TextView) Utils.castView(clickView, R.id.tv_audio_typeOne, "field 'tv_audio_typeOne'", TextView.class);
        this.tvAudioTypeOneView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.tv_audio_typeOne();
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tv_audio_typeTwo, "field 'tv_audio_typeTwo' and method 'tv_audio_typeTwo'");
        activity.tv_audio_typeTwo = (TextView) Utils.castView(clickView, R.id.tv_audio_typeTwo, "field 'tv_audio_typeTwo'", TextView.class);
        this.tvAudioTypeTwoView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.tv_audio_typeTwo();
            }
        });
        activity.ll_paimai = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_paimai, "field 'll_paimai'", LinearLayout.class);
        activity.iv_fengmian = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_fengmian, "field 'iv_fengmian'", ImageView.class);
        activity.recyViewImage = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyViewImage, "field 'recyViewImage'", RecyclerView.class);
        activity.et_room_tilte = (EditText) Utils.findRequiredViewAsType(view, R.id.et_room_tilte, "field 'et_room_tilte'", EditText.class);
        activity.edit_commit = (EditText) Utils.findRequiredViewAsType(view, R.id.edit_commit, "field 'edit_commit'", EditText.class);
        activity.ll_RoomTypeBQ = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_RoomTypeBQ, "field 'll_RoomTypeBQ'", LinearLayout.class);
        // Only a click handler is bound here; the activity has no rl_roomFM field, so this view is
        // held only in rlRoomFMView.
        View roomFmView = Utils.findRequiredView(view, R.id.rl_roomFM, "method 'rl_roomFM'");
        this.rlRoomFMView = roomFmView;
        roomFmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.rl_roomFM();
            }
        });
        // As with rl_roomFM, tv_exitLogin is bound only for its click method.
        clickView = Utils.findRequiredView(view, R.id.tv_exitLogin, "method 'tv_exitLogin'");
        this.tvExitLoginView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.tv_exitLogin();
            }
        });
    }

    @Override
    public void unbind() {
        CreationRoomActivity activity = this.target;
        // The activity's fields are nulled first, then each stored view loses its listener and is
        // dropped; those listeners capture the activity, so clearing them stops the views from
        // holding it.
        if (activity != null) {
            this.target = null;
            activity.recy_room_type = null;
            activity.iv_room_audio = null;
            activity.tv_room_audio = null;
            activity.iv_room_video = null;
            activity.tv_room_video = null;
            activity.ll_roomType_audio = null;
            activity.ll_roomType_video = null;
            activity.tv_audio_typeOne = null;
            activity.tv_audio_typeTwo = null;
            activity.ll_paimai = null;
            activity.iv_fengmian = null;
            activity.recyViewImage = null;
            activity.et_room_tilte = null;
            activity.edit_commit = null;
            activity.ll_RoomTypeBQ = null;
            this.llRoomTypeAudioView.setOnClickListener(null);
            this.llRoomTypeAudioView = null;
            this.llRoomTypeVideoView.setOnClickListener(null);
            this.llRoomTypeVideoView = null;
            this.tvAudioTypeOneView.setOnClickListener(null);
            this.tvAudioTypeOneView = null;
            this.tvAudioTypeTwoView.setOnClickListener(null);
            this.tvAudioTypeTwoView = null;
            this.rlRoomFMView.setOnClickListener(null);
            this.rlRoomFMView = null;
            this.tvExitLoginView.setOnClickListener(null);
            this.tvExitLoginView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
