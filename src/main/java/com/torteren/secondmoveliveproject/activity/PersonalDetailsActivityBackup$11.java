/*
 * Click handler bound to one V2TIMUserInfo. It hides the user-info panel by clearing userInfoShown
 * and llInfo together, then opens a chat with that user's ID and nickname.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMUserInfo;

final class PersonalDetailsActivityBackup$11 implements View.OnClickListener {
    final PersonalDetailsActivityBackup activity;
    /**
     * Set at construction. Its ID and nickname are read only when the click happens.
     */
    final V2TIMUserInfo userInfo;

    PersonalDetailsActivityBackup$11(PersonalDetailsActivityBackup activity, V2TIMUserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public final void onClick(View v) {
        // The panel is closed before the chat screen starts, so coming back here finds it hidden.
        activity.userInfoShown = false;
        activity.llInfo.setVisibility(View.GONE);
        ChatActivity.startChat(activity, userInfo.getUserID(), userInfo.getNickName());
    }
}
