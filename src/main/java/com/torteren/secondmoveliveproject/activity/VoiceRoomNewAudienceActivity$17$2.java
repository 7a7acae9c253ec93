/*
 * Approves one application row. It looks up the seat named by the applicant's getMaiId and refuses
 * with a toast if that seat is already marked used. Otherwise it writes a seat attribute into
 * group tengxunCode with status 1, the seat's current mute flag and the applicant's getTXuserId.
 * Removing the applicant from the list is left to the success callback in $17$2$1.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.entity.SeatInfo;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.impl.protocol.SeatAttributeHelper;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

final class VoiceRoomNewAudienceActivity$17$2
  implements View.OnClickListener
{
  final VoiceRoomNewAudienceActivity$17 adapter;
  final int val$position;

  VoiceRoomNewAudienceActivity$17$2(VoiceRoomNewAudienceActivity$17 adapter, int position)
  {
    this.adapter = adapter;
    this.val$position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    // getMaiId must parse as an integer inside seatList's range, or parseInt or get throws; e.g.
    // "2" selects seatList.get(2).
    VoiceRoomSeatEntity seat = this.adapter.activity.seatList.get(Integer.parseInt(this.adapter.activity.wheatApplyList.get(this.val$position).getMaiId()));
    // A used seat stops here, so no attribute is written and the applicant stays in the list.
    if (seat.isUsed)
    {
      com.blankj.utilcode.util.ToastUtils.showLong("麦位已经有人了");
      return;
    }
    SeatInfo seatInfo = new SeatInfo();
    seatInfo.status = 1;
    // Keeps the seat's mute flag so that seating the applicant does not change it.
    seatInfo.mute = seat.isMute;
    seatInfo.user = this.adapter.activity.wheatApplyList.get(this.val$position).getTXuserId();
    HashMap<String, String> attributes = SeatAttributeHelper.buildSeatAttributes(Integer.parseInt(this.adapter.activity.wheatApplyList.get(this.val$position).getMaiId()), seatInfo);
    // The callback is created before the asynchronous write starts, so it captures the applicant
    // at this position at click time.
    V2TIMManager.getGroupManager().setGroupAttributes(this.adapter.activity.tengxunCode, attributes, new VoiceRoomNewAudienceActivity$17$2$1(this));
  }
}
