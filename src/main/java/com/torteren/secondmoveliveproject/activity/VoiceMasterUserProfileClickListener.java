/*
 * Opens PersonalDetailsActivity for the user picked in the host's popup. It picks the self or the
 * other view by comparing the selected id with the host's own userId. The popup is dismissed
 * first, before the check.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the selected user's profile.
 */
final class VoiceMasterUserProfileClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    VoiceMasterUserProfileClickListener(VoiceRoomMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.userSettingPopup.dismiss();
        // Your own id opens the self view with no userid extra; anyone else is passed by id.
        if (this.activity.roomUserData.getData().getId() == this.activity.userDataBean.userId) {
            this.activity.startActivity(new Intent(this.activity, PersonalDetailsActivity.class).putExtra("identity", "master").putExtra("isSelfOrOther", "self"));
        } else {
            // The id is sent as a string under "userid", and isSelfOrOther marks the profile as
            // another user's.
            this.activity.startActivity(new Intent(this.activity, PersonalDetailsActivity.class).putExtra("identity", "master").putExtra("userid", this.activity.roomUserData.getData().getId() + "").putExtra("isSelfOrOther", "other"));
        }
    }
}
