/*
 * Click handler that, unless the target user's room role is 1 or 2, writes a seat attribute
 * putting the target user on seat position, then closes the seat-user popup. The attribute map
 * comes from SeatProtocol.buildSeatAttributes and is written to the IM group keyed by the
 * activity's tengxunCode.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.bean.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.impl.protocol.SeatProtocol;

final class VoiceRoomNewAudienceActivity$28 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;
    final int position;
    final boolean enable;


    VoiceRoomNewAudienceActivity$28(VoiceRoomNewAudienceActivity activity, int position, boolean enable) {
        this.activity = activity;
        this.position = position;
        this.enable = enable;
    }

    @Override
    public final void onClick(View view) {
        // A role value of 1 or 2 on the target user stops here with a toast, so nothing is written
        // and the popup stays open.
        if (this.activity.targetUserInfo.getData().getRoomrole() == 2 || this.activity.targetUserInfo.getData().getRoomrole() == 1) {
            com.blankj.utilcode.util.ToastUtils.showShort("暂无权限!");
            return;
        }
        this.activity.seatList.get(this.position);
        SeatAttribute attribute = new SeatAttribute();
        attribute.status = 1;
        // mute is the inverse of enable: enable true gives mute false, and enable false gives mute
        // true.
        attribute.mute = !enable;
        // Concatenating with the empty string turns whatever getTengxuncode returns into its text
        // form.
        attribute.user = this.activity.targetUserInfo.getData().getTengxuncode() + "";
        java.util.HashMap<java.lang.String, java.lang.String> map = SeatProtocol.buildSeatAttributes(this.position, attribute);
        com.tencent.imsdk.v2.V2TIMManager.getGroupManager().setGroupAttributes(this.activity.tengxunCode, map, new com.tencent.imsdk.v2.V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, java.lang.String msg) {
                new java.lang.StringBuilder("====onError===").append(code).append("==msg===").append(msg);
            }
        });
        // The popup closes as soon as the asynchronous write is issued, before onSuccess or
        // onError runs.
        this.activity.seatUserPopup.dismiss();
    }
}
