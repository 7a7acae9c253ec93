package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the selected user's profile.
 */
final class VoiceMasterUserProfileClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity this$0;

    VoiceMasterUserProfileClickListener(VoiceRoomMasterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        this.this$0.userSettingPopup.dismiss();
        // Your own id opens the self view with no userid extra; anyone else is passed by id.
        if (this.this$0.roomUserData.getData().getId() == this.this$0.userDataBean.userId) {
            this.this$0.startActivity(new Intent(this.this$0, PersonalDetailsActivity.class).putExtra("identity", "master").putExtra("isSelfOrOther", "self"));
        } else {
            this.this$0.startActivity(new Intent(this.this$0, PersonalDetailsActivity.class).putExtra("identity", "master").putExtra("userid", this.this$0.roomUserData.getData().getId() + "").putExtra("isSelfOrOther", "other"));
        }
    }
}
