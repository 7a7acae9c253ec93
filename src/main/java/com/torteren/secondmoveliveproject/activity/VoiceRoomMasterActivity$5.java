/*
 * Binds each seat cell of the voice room grid from the activity's seatList. Position 0 gets a
 * fixed label and the others get their number. The SeatItem then picks one of three looks: locked,
 * empty, or occupied with avatar, name, charm number, head frame and a name colour read from the
 * JSON in userDefined. Binding also starts or stops the halo animation and, for the logged-in
 * user's own seat, sets btn_mic's selected and enabled state.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.model.SeatItem;
import com.torteren.secondmoveliveproject.anim.AnimatedFrameDrawable;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.UserDefinedSignatureBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

import java.util.List;

final class VoiceRoomMasterActivity$5 extends BaseRecyclerAdapter {
    final VoiceRoomMasterActivity activity;

    /**
     * Keeps the activity so binding can reach seatList, loginCode and btn_mic; context and list go
     * to BaseRecyclerAdapter.
     */
    VoiceRoomMasterActivity$5(VoiceRoomMasterActivity voiceRoomMasterActivity, Context context, List list) {
        super(context, list);
        this.activity = voiceRoomMasterActivity;
    }

    @Override
    public void onBind(BaseViewHolder baseViewHolder, int i) {
        UserDefinedSignatureBean userDefinedSignatureBean;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) baseViewHolder.getView(R.id.seat_heard_imageview);
        TextView seatNameText = baseViewHolder.getTextView(R.id.tv_seatName);
        ImageView muteIcon = baseViewHolder.getImageView(R.id.iv_wheatJM);
        TextView charmText = baseViewHolder.getTextView(R.id.tv_meilizhi);
        ImageView haloIcon = baseViewHolder.getImageView(R.id.iv_HeadHalo);
        ImageView headFrameIcon = baseViewHolder.getImageView(R.id.iv_headFram);
        // Position 3 shows "3号麦" and position 0 shows the fixed label; the locked branch below
        // replaces either text.
        if (i > 0) {
            seatNameText.setText(i + "号麦");
        } else {
            seatNameText.setText("主持");
        }
        // seatList is indexed by adapter position, so it needs an entry at every position the
        // adapter binds.
        SeatItem seatItem = this.activity.seatList.get(i);
        // A new listener carrying the current position and seat is attached on each bind, so a
        // recycled cell does not keep the click target of its previous position.
        baseViewHolder.getView(R.id.rl_seatItem).setOnClickListener(new VoiceRoomMasterActivity$5$1(this, i, seatItem));
        if (TextUtils.isEmpty(seatItem.userDefined)) {
            userDefinedSignatureBean = null;
        } else {
            Log.e("===seatuserDefined==", seatItem.userDefined + "==");
            // userDefined is parsed only when it contains a brace, so plain text leaves the bean
            // null; text with a brace that is not valid JSON makes Gson throw.
            if (seatItem.userDefined.contains("{")) {
                userDefinedSignatureBean = new Gson().fromJson(seatItem.userDefined, UserDefinedSignatureBean.class);
            } else {
                userDefinedSignatureBean = null;
            }
        }
        VoiceRoomMasterActivity voiceRoomMasterActivity = this.activity;
        VoiceRoomMasterActivity.access$18900(voiceRoomMasterActivity, voiceRoomMasterActivity, haloIcon);
        // The halo drawable is cast to AnimatedFrameDrawable; a null drawable passes the cast and
        // is null-checked before each start or stop below.
        AnimatedFrameDrawable animatedFrameDrawable = (AnimatedFrameDrawable) haloIcon.getDrawable();
        // A locked seat returns here, before the mute icon, halo animation and btn_mic handling
        // below.
        if (seatItem.isClose) {
            simpleDraweeView.setImageResource(R.drawable.wheat_suo_icon);
            haloIcon.setVisibility(View.GONE);
            headFrameIcon.setVisibility(View.GONE);
            seatNameText.setText("座位已锁定");
            seatNameText.setTextColor(Color.parseColor("#ffffff"));
            return;
        } else if (!seatItem.isUsed) {
            simpleDraweeView.setImageResource(R.drawable.room_wheat_moren_icon_new);
            charmText.setText("0");
            haloIcon.setVisibility(View.GONE);
            headFrameIcon.setVisibility(View.GONE);
            seatNameText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            haloIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(seatItem.userAvatar)) {
                GlideLoader.loadWithPlaceholder(this.activity, seatItem.userAvatar, simpleDraweeView);
            } else {
                simpleDraweeView.setImageResource(R.mipmap.heard);
            }
            if (!TextUtils.isEmpty(seatItem.userName)) {
                seatNameText.setText(seatItem.userName);
            } else {
                seatNameText.setText("加载中...");
            }
            // Without a parsed bean, charm text, head frame and name colour are not set for the
            // occupant.
            if (userDefinedSignatureBean != null) {
                charmText.setText(userDefinedSignatureBean.getCharmNum() + "");
                if (userDefinedSignatureBean.getHeadWear() == null || userDefinedSignatureBean.getHeadWear().equals("")) {
                    headFrameIcon.setVisibility(View.GONE);
                } else {
                    GlideLoader.loadUncached(this.activity, userDefinedSignatureBean.getHeadWear(), headFrameIcon);
                    headFrameIcon.setVisibility(View.VISIBLE);
                }
                // A nobleid of 5 or above colours the name #ffde00, and 4 or below keeps it white.
                if (userDefinedSignatureBean.getNobleid() >= 5) {
                    seatNameText.setTextColor(Color.parseColor("#ffde00"));
                } else {
                    seatNameText.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }
        // A muted seat shows the mute icon and stops the halo. If the seat is the logged-in
        // user's, btn_mic is also deselected and disabled. It returns before the halo start
        // branch.
        if (seatItem.isMute) {
            muteIcon.setVisibility(View.VISIBLE);
            if (!(this.activity.loginCode == null || !seatItem.userId.equals(this.activity.loginCode))) {
                this.activity.btn_mic.setSelected(false);
                this.activity.btn_mic.setEnabled(false);
            }
            if (animatedFrameDrawable != null) {
                animatedFrameDrawable.stop();
                return;
            }
            return;
        }
        // The halo starts only when the bean exists and its headHalo equals "0"; a null bean, a
        // null headHalo or any other value stops it. Only in the start case does the user's own
        // seat get btn_mic selected and enabled again.
        if (userDefinedSignatureBean == null || userDefinedSignatureBean.getHeadHalo() == null || !userDefinedSignatureBean.getHeadHalo().equals("0")) {
            if (animatedFrameDrawable != null) {
                animatedFrameDrawable.stop();
            }
        } else if (animatedFrameDrawable != null) {
            animatedFrameDrawable.start();
            if (!(this.activity.loginCode == null || !seatItem.userId.equals(this.activity.loginCode))) {
                this.activity.btn_mic.setSelected(true);
                this.activity.btn_mic.setEnabled(true);
            }
        }
        // Reached by every seat that is neither locked nor muted, so the mute icon is hidden on
        // recycled cells.
        muteIcon.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(int i) {
        // Every position uses the same item layout, whatever the type argument.
        return R.layout.recyseat_privatechat_item;
    }
}
