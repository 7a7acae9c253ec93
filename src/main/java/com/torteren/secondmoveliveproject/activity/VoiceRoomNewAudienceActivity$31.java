/*
 * Click handler on the fans menu that opens RoomFansTuanActivity with identity "audience" and the
 * activity's userRoomId as extras, then dismisses the fans menu popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.bean.RoomFansTuanActivity;

final class VoiceRoomNewAudienceActivity$31 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;


    VoiceRoomNewAudienceActivity$31(VoiceRoomNewAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // userRoomId is sent as a String built by concatenation, so the receiver reads it as a
        // string extra.
        this.activity.startActivity(new android.content.Intent(this.activity, RoomFansTuanActivity.class).putExtra("identity", "audience").putExtra("userRoomId", this.activity.userRoomId + ""));
        this.activity.fansMenuPopup.dismiss();
    }
}
