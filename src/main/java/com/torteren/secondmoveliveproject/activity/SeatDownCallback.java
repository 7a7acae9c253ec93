/*
 * Reacts to the result of a seat action for seatIndex. A zero result does nothing. A nonzero
 * result writes a fresh attribute for that seat to the IM group named by tengxunCode: status 0,
 * the seat's current mute flag and an empty user. Once that write succeeds, it asks roomManager to
 * leave the seat.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.room.util.AttributeMapper;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.SeatItem;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

final class SeatDownCallback implements VoiceRoomManager.ActionCallback {
    final VoiceRoomMasterActivity activity;
    final int seatIndex;

    SeatDownCallback(VoiceRoomMasterActivity voiceRoomMasterActivity, int i) {
        this.activity = voiceRoomMasterActivity;
        this.seatIndex = i;
    }

    @Override
    public final void onActionResult(int i, final String str) {
        if (i != 0) {
            Log.e("===下麦失败==", String.valueOf(str));
            // seatList is read at seatIndex only to carry over isMute, so that index must still
            // exist in seatList when this result arrives.
            SeatItem seatItem = this.activity.seatList.get(this.seatIndex);
            SeatAttribute seatAttribute = new SeatAttribute();
            seatAttribute.status = 0;
            seatAttribute.mute = seatItem.isMute;
            seatAttribute.user = "";
            // AttributeMapper turns the seat index and attribute into the key-value map stored on
            // the group, so the group's record of this seat shows it empty before leaveSeat runs.
            HashMap<String, String> attributes = AttributeMapper.toAttributeMap(this.seatIndex, seatAttribute);
            V2TIMManager.getGroupManager().setGroupAttributes(this.activity.tengxunCode, attributes, new V2TIMCallback() {

                @Override
                public final void onError(int code, String desc) {
                    ToastUtils.showToast("下麦失败:" + str);
                    new StringBuilder("====onError===").append(code).append("==msg===").append(desc);
                }

                @Override
                public final void onSuccess() {
                    // leaveSeat is called only after the group attribute write succeeds. If the
                    // write fails, the text str from the first result is toasted and nothing is
                    // retried.
                    SeatDownCallback.this.activity.roomManager.leaveSeat(new VoiceRoomManager.ActionCallback() {

                        @Override
                        public final void onActionResult(int i, String str) {
                            if (i != 0) {
                                new StringBuilder("====code===").append(i).append("==msg===").append(str);
                            }
                        }
                    });
                }
            });
        }
    }
}
