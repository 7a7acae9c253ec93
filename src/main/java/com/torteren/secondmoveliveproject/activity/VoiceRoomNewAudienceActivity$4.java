/*
 * Click handler on the empty-seat popup that locks or unlocks a seat by writing its IM group
 * attribute. unlock true writes status 0, and false writes status 2. Either way, the seat's
 * current isMute is kept and the user is cleared. The write is asynchronous, and the popup is
 * dismissed at once.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.bean.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.impl.protocol.SeatProtocol;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.entity.SeatEntity;

final class VoiceRoomNewAudienceActivity$4 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;
    final int position;
    final boolean unlock;


    VoiceRoomNewAudienceActivity$4(VoiceRoomNewAudienceActivity voiceroomnewaudienceactivity, int position, boolean unlock) {
        this.activity = voiceroomnewaudienceactivity;
        this.position = position;
        this.unlock = unlock;
    }

    @Override
    public final void onClick(View view) {
        // position must be a valid index into seatList, or get throws before anything is written.
        SeatEntity seat = this.activity.seatList.get(this.position);
        SeatAttribute attribute = new SeatAttribute();
        if (unlock) {
            attribute.status = 0;
        } else {
            attribute.status = 2;
        }
        attribute.mute = seat.isMute;
        // Clearing user means that any occupant recorded in the attribute is dropped, whether the
        // seat is locked or unlocked.
        attribute.user = "";
        java.util.HashMap<java.lang.String, java.lang.String> map = SeatProtocol.buildSeatAttributes(this.position, attribute);
        // Neither callback touches seatList, so this handler does not change the local seat entry.
        com.tencent.imsdk.v2.V2TIMManager.getGroupManager().setGroupAttributes(this.activity.tengxunCode, map, new com.tencent.imsdk.v2.V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, java.lang.String msg) {
                new java.lang.StringBuilder("====onError===").append(code).append("==msg===").append(msg);
            }
        });
        this.activity.emptySeatPopup.dismiss();
    }
}
