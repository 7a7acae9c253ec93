/*
 * Click handler that creates a new IM1V1GiftFragment and stores it in the activity's
 * giftFragment1v1. It passes the room user's ID and tengxuncode as strings with the role "master",
 * then shows the fragment through the support fragment manager.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.fragment.IM1V1GiftFragment;

final class VoiceRoomMasterActivity$26 implements View.OnClickListener {
    final VoiceRoomMasterActivity this$0;

    VoiceRoomMasterActivity$26(VoiceRoomMasterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        this.this$0.giftFragment1v1 = new IM1V1GiftFragment();
        this.this$0.giftFragment1v1.setUserid(this.this$0.roomUserData.getData().getId() + "", this.this$0.roomUserData.getData().getTengxuncode() + "", "master");
        this.this$0.giftFragment1v1.show(this.this$0.getSupportFragmentManager());
    }
}
