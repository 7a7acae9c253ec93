/*
 * Click handler that, unless the target user's room role is 1 or 2, passes the mute flag, the
 * target user's id and the seat position to the activity's access$19300 helper, then dismisses the
 * seat-user popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;


final class VoiceRoomNewAudienceActivity$29 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;
    final boolean mute;
    final int position;


    VoiceRoomNewAudienceActivity$29(VoiceRoomNewAudienceActivity activity, boolean mute, int position) {
        this.activity = activity;
        this.mute = mute;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.targetUserInfo.getData().getRoomrole() == 2 || this.activity.targetUserInfo.getData().getRoomrole() == 1) {
            com.blankj.utilcode.util.ToastUtils.showShort("暂无权限!");
            return;
        }
        // The id is turned into a String by concatenation with the empty string before it is
        // handed over.
        VoiceRoomNewAudienceActivity.access$19300(this.activity, mute, this.activity.targetUserInfo.getData().getId() + "", this.position);
        this.activity.seatUserPopup.dismiss();
    }
}
