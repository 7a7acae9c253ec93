/*
 * Clears the seat at seatIndex when the target user's room role is neither 1 nor 2. It writes that
 * seat's group attribute into group tengxunCode with status 0, the seat's current mute flag and an
 * empty user, then dismisses the user settings popup. A target with role 1 or 2 gets a
 * no-permission toast, and nothing is written.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.entity.SeatInfo;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.impl.protocol.SeatAttributeHelper;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

final class VoiceRoomNewAudienceActivity$26
  implements View.OnClickListener
{
  final VoiceRoomNewAudienceActivity activity;
  final int seatIndex;

  VoiceRoomNewAudienceActivity$26(VoiceRoomNewAudienceActivity activity, int seatIndex)
  {
    this.activity = activity;
    this.seatIndex = seatIndex;
  }
  
  @Override
  public final void onClick(View view)
  {
    if ((this.activity.targetUserData.getData().getRoomrole() != 2) && (this.activity.targetUserData.getData().getRoomrole() != 1))
    {
      VoiceRoomSeatEntity seat = this.activity.seatList.get(this.seatIndex);
      SeatInfo seatInfo = new SeatInfo();
      seatInfo.status = 0;
      // Copies the seat's mute flag so that clearing the occupant keeps the mute state unchanged.
      seatInfo.mute = seat.isMute;
      seatInfo.user = "";
      HashMap<String, String> attributes = SeatAttributeHelper.buildSeatAttributes(this.seatIndex, seatInfo);
      V2TIMManager.getGroupManager().setGroupAttributes(this.activity.tengxunCode, attributes, new V2TIMCallback()
      {
        @Override
        public final void onError(int code, String msg)
        {
          StringBuilder logBuilder = new StringBuilder();
          logBuilder.append("====onError===");
          logBuilder.append(code);
          logBuilder.append("==msg===");
          logBuilder.append(msg);
        }
        
        // A successful write triggers nothing further in this handler.
        @Override
        public final void onSuccess() {}
      });
      // The popup is dismissed as soon as the write is requested, without waiting for onSuccess or
      // onError.
      this.activity.userSettingPopup.dismiss();
      return;
    }
    com.blankj.utilcode.util.ToastUtils.showShort("暂无权限!");
  }
}
