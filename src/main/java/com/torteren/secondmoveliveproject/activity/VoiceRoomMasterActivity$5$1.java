/*
 * Seat click handler that, after the VipUtils.canClick gate, checks the seat at its position and
 * takes one of three paths. The host's own seat opens a dialog with one option. A seat held by
 * another user goes to access$18600. An empty seat goes to access$18800.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.SeatItem;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget.OptionDialog;
import com.torteren.secondmoveliveproject.utils.VipUtils;

final class VoiceRoomMasterActivity$5$1 implements View.OnClickListener {
    final VoiceRoomMasterActivity$5 this$0;

    final int val$position;

    final SeatItem val$seatItem;

    VoiceRoomMasterActivity$5$1(VoiceRoomMasterActivity$5 this$0, int i, SeatItem seatItem) {
        this.this$0 = this$0;
        this.val$position = i;
        this.val$seatItem = seatItem;
    }

    @Override
    public final void onClick(View v) {
        Log.e("=====position==", "" + this.val$position);
        if (VipUtils.canClick()) {
            // The seat is re-read from seatList so its current occupant decides the path, while
            // the empty branch takes isClose from the seatItem captured when the listener was
            // made.
            SeatItem seatItem = this.this$0.activity.seatList.get(this.val$position);
            OptionDialog optionDialog;
            if (seatItem.isUsed) {
                // A null userId compares false and falls through to the other-user branch.
                if (this.this$0.activity.loginCode.equals(seatItem.userId)) {
                    optionDialog = new OptionDialog(this.this$0.activity);
                    optionDialog.setOption(new VoiceRoomMasterActivity$5$1$1(this, optionDialog), "下麦");
                    optionDialog.show();
                } else {
                    VoiceRoomMasterActivity.access$18600(this.this$0.activity, false, seatItem.userId, this.val$position, seatItem.isMute);
                }
            } else {
                VoiceRoomMasterActivity.access$18800(this.this$0.activity, this.val$position, this.val$seatItem.isClose);
            }
        }
    }
}
