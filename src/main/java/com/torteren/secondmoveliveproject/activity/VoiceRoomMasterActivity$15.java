/*
 * Click handler that opens RoomAdminAllListActivity for the seat at val$index. It passes the whole
 * seatList as a Serializable extra, plus the seat position and userRoomId as strings, isSeat "Yes"
 * and identity "master", then closes the seat popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.videolive.RoomAdminAllListActivity;

import java.io.Serializable;

final class VoiceRoomMasterActivity$15 implements View.OnClickListener {
    final VoiceRoomMasterActivity this$0;
    final int val$index;

    VoiceRoomMasterActivity$15(VoiceRoomMasterActivity this$0, int i) {
        this.this$0 = this$0;
        this.val$index = i;
    }

    @Override
    public final void onClick(View v) {
        this.this$0.startActivity(new Intent(this.this$0, RoomAdminAllListActivity.class).putExtra("SeatEntityList", (Serializable) this.this$0.seatList).putExtra("positionWheat", this.val$index + "").putExtra("isSeat", "Yes").putExtra("userRoomId", this.this$0.userRoomId + "").putExtra("identity", "master"));
        this.this$0.wheatManagePopup.dismiss();
    }
}
