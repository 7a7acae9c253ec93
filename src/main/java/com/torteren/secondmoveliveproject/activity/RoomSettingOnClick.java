/*
 * Click handler for the room settings entry. It closes the settings popup, then opens
 * RoomSettingActivity for this room only when the cached room role allows it, and otherwise shows
 * a no-permission toast.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;

final class RoomSettingOnClick implements View.OnClickListener {
    final VideoLiveRoomAudienceActivity activity;

    RoomSettingOnClick(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.roomSettingPopup.dismiss();
        // only room role 2 may open the room settings

        if (activity.roomData.getData().getRoomrole() == 2) {
            activity.startActivity(new Intent(activity, RoomSettingActivity.class)
                    .putExtra("identity", "VideoAudience")
                    .putExtra("userRoomId", "" + activity.userRoomId));
            activity.roomSettingPopup.dismiss();
        } else {
            com.blankj.utilcode.util.ToastUtils.showLong("暂无权限！");
        }
    }
}
