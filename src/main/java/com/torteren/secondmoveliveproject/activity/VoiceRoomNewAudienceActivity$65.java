/*
 * Send callback bound to one seat index. When a room-message send fails, it writes an empty,
 * status-0 attribute set for that seat into the IM group tengxunCode, keeping the seat's current
 * mute flag. A successful send does nothing.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.bean.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.im.attr.AttributeMapper;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.seat.SeatItem;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

final class VoiceRoomNewAudienceActivity$65 implements VoiceRoomManager.SendCallback {
   final int position;
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$65(VoiceRoomNewAudienceActivity activity,
                                   int position) {
      this.activity = activity;
      this.position = position;
   }

   public final void onCallback(int resultCode, String msg) {
      if (resultCode != 0) {
         // The position must be a valid index into seatList, or get throws before any attribute is
         // written.
         SeatItem seat = this.activity.seatList.get(this.position);
         SeatAttribute attribute = new SeatAttribute();
         attribute.status = 0;
         attribute.mute = seat.isMute;
         attribute.user = "";
         // The map built here holds attributes for this one seat index only.
         HashMap<String, String> attributes = AttributeMapper.buildSeatAttributes(this.position, attribute);
         V2TIMManager.getGroupManager().setGroupAttributes(this.activity.tengxunCode, attributes, new V2TIMCallback() {
            public final void onSuccess() {
            }

            public final void onError(int code, String desc) {
               // The toast text is the msg captured from the failed send, not the attribute error
               // desc.
               ToastUtils.showToast("下麦失败:" + msg);
               (new StringBuilder()).append("====onError===").append(code).append("==msg===").append(desc);
            }
         });
      }

   }
}
