/*
 * Click handler on the empty-seat popup that opens RoomAdminAllListActivity and then dismisses the
 * popup. It passes the whole seatList as a Serializable extra, along with the seat position as a
 * string, isSeat "Yes", userRoomId and identity "audience".
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.activity.videolive.RoomAdminAllListActivity;

final class VoiceRoomNewAudienceActivity$5 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;
    final int position;


    VoiceRoomNewAudienceActivity$5(VoiceRoomNewAudienceActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The cast only lets the list be passed; the list and every SeatEntity in it must actually
        // be serializable when the intent is sent.
        this.activity.startActivity(new android.content.Intent(this.activity, RoomAdminAllListActivity.class).putExtra("SeatEntityList", (java.io.Serializable) this.activity.seatList).putExtra("positionWheat", this.position + "").putExtra("isSeat", "Yes").putExtra("userRoomId", this.activity.userRoomId + "").putExtra("identity", "audience"));
        this.activity.emptySeatPopup.dismiss();
    }
}
