/*
 * Click handler for a row's tv_consent button. It parses the applicant's getMaiId() as a seat
 * index and, if that seat is free, asks roomManager.pickSeat to place the applicant's
 * getTXuserId() there. It records the SeatInvite in invitedSeats, keyed by that user ID.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;


final class VoiceRoomMasterActivity$19$2 implements View.OnClickListener {
    final VoiceRoomMasterActivity$19 this$1;
    final int val$position;

    VoiceRoomMasterActivity$19$2(VoiceRoomMasterActivity$19 this$1, int i) {
        this.this$1 = this$1;
        this.val$position = i;
    }

    @Override
    public final void onClick(View v) {
        // getMaiId must be a decimal index inside seatList, otherwise parseInt or get throws.
        if (this.this$1.this$0.seatList.get(Integer.parseInt(this.this$1.this$0.wheatApplyList.get(this.val$position).getMaiId())).isUsed) {
            com.blankj.utilcode.util.ToastUtils.showLong("这个麦位已经有人了");
            return;
        }
        VoiceRoomMasterActivity.SeatInvite seatInvite = new VoiceRoomMasterActivity.SeatInvite((byte) 0);
        seatInvite.inviteUserId = this.this$1.this$0.wheatApplyList.get(this.val$position).getTXuserId();
        seatInvite.seatIndex = Integer.parseInt(this.this$1.this$0.wheatApplyList.get(this.val$position).getMaiId());
        this.this$1.this$0.roomManager.pickSeat(seatInvite.seatIndex, seatInvite.inviteUserId, new VoiceRoomMasterActivity$19$2$1(this));
        // The invite is recorded as soon as pickSeat is issued, before its callback reports the
        // result.
        this.this$1.this$0.invitedSeats.put(seatInvite.inviteUserId, seatInvite);
    }
}
