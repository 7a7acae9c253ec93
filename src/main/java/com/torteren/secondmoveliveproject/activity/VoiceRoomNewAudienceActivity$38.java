/*
 * Click handler on the room menu that opens RoomSettingActivity, with identity "audience" and
 * userRoomId, only when the current user's room role is 2; any other role gets a long toast.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;

final class VoiceRoomNewAudienceActivity$38 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;


    VoiceRoomNewAudienceActivity$38(VoiceRoomNewAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The check reads myUserInfo, the current user, rather than targetUserInfo as the seat
        // handlers do.
        if (this.activity.myUserInfo.getData().getRoomrole() == 2) {
            this.activity.startActivity(new android.content.Intent(this.activity, RoomSettingActivity.class).putExtra("identity", "audience").putExtra("userRoomId", this.activity.userRoomId + ""));
            this.activity.menuPopup.dismiss();
            return;
        }
        // The menu is not dismissed on this path, so it stays open after the toast.
        com.blankj.utilcode.util.ToastUtils.showLong("暂无权限！");
    }
}
