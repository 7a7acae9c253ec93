/*
 * Merges the room member list from VoiceRoomManager into the activity's userMap and userList. The
 * logged-in user (loginCode) and any userId already known are skipped. Each new member becomes a
 * UserItem of type 0, and a nonzero result code only logs an error.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.RoomInfo;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.UserItem;

import java.util.List;

final class RoomMemberListCallback implements VoiceRoomManager.UserListCallback {
    final VoiceRoomMasterActivity activity;

    RoomMemberListCallback(VoiceRoomMasterActivity voiceRoomMasterActivity) {
        this.activity = voiceRoomMasterActivity;
    }

    @Override
    public final void onCallback(int i, List<RoomInfo.RoomMember> list) {
        if (i == 0) {
            for (RoomInfo.RoomMember roomMember : list) {
                if (!roomMember.userId.equals(this.activity.loginCode)) {
                    UserItem userItem = new UserItem();
                    userItem.userId = roomMember.userId;
                    userItem.userAvatar = roomMember.userAvatar;
                    userItem.userName = roomMember.userName;
                    userItem.type = 0;
                    // userMap is the duplicate guard for userList: an item is appended to the list
                    // only when its userId is new to the map, so a repeated callback with the same
                    // members adds nothing.
                    if (!this.activity.userMap.containsKey(userItem.userId)) {
                        this.activity.userMap.put(userItem.userId, userItem);
                        this.activity.userList.add(userItem);
                    }
                }
            }
            return;
        }
        Log.e("===获取失败==", "====");
    }
}
