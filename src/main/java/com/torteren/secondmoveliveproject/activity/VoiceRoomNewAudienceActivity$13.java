/*
 * Handles the reply to a request made for one seat. When the code is 0 it asks the room manager to
 * enter that seat. Otherwise it rewrites that seat's group attribute with status 0, the seat's
 * current mute flag and an empty user, and asks to enter the seat again only after that write
 * succeeds. The seat index and the activity are captured at construction, and the activity
 * supplies roomManager, seatList and the group id tengxunCode.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.entity.SeatInfo;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.impl.protocol.SeatAttributeHelper;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

final class VoiceRoomNewAudienceActivity$13
  implements VoiceRoomManager.SendCallback
{
  final VoiceRoomNewAudienceActivity activity;
  /**
   * Index into the activity's seatList, used both for the attribute write and for every enterSeat
   * call.
   */
  final int seatIndex;

  VoiceRoomNewAudienceActivity$13(VoiceRoomNewAudienceActivity activity, int seatIndex)
  {
    this.activity = activity;
    this.seatIndex = seatIndex;
  }
  
  @Override
  public final void onCallback(int code, String msg)
  {
    // Code 0 goes straight to enterSeat with no attribute rewrite; the result of that call is only
    // gathered into a string builder.
    if (code == 0)
    {
      this.activity.roomManager.enterSeat(this.seatIndex, new VoiceRoomManager.SendCallback()
      {
        @Override
        public final void onCallback(int code, String msg)
        {
          StringBuilder logBuilder = new StringBuilder();
          logBuilder.append("====code===");
          logBuilder.append(code);
          logBuilder.append("==msg===");
          logBuilder.append(msg);
        }
      });
      return;
    }
    // the seat could not be taken directly: clear its group attribute first, then retry
    VoiceRoomSeatEntity seat = this.activity.seatList.get(this.seatIndex);
    SeatInfo seatInfo = new SeatInfo();
    seatInfo.status = 0;
    // Copies the seat's existing mute flag so that clearing the occupant leaves the mute state as
    // it was.
    seatInfo.mute = seat.isMute;
    seatInfo.user = "";
    HashMap<String, String> attributes = SeatAttributeHelper.buildSeatAttributes(this.seatIndex, seatInfo);
    // The retry sits in onSuccess, so enterSeat runs a second time only after the group accepts
    // the attribute write; on error no retry happens.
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
      
      @Override
      public final void onSuccess()
      {
        VoiceRoomNewAudienceActivity$13.this.activity.roomManager.enterSeat(VoiceRoomNewAudienceActivity$13.this.seatIndex, new VoiceRoomManager.SendCallback()
        {
          @Override
          public final void onCallback(int code, String msg) {}
        });
      }
    });
  }
}
