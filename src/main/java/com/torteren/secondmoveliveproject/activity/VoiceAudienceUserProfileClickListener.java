/*
 * Closes the popup of VoiceRoomNewAudienceActivity and starts PersonalDetailsActivity with
 * identity "audience". The target's id is added as a string userid only in the other branch.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the profile screen. It uses the self view when the target is the current user and the
 * other view otherwise.
 */
final class VoiceAudienceUserProfileClickListener
  implements View.OnClickListener
{
  final VoiceRoomNewAudienceActivity activity;

  VoiceAudienceUserProfileClickListener(VoiceRoomNewAudienceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.userSettingPopup.dismiss();
    // The check compares ids with ==. If both are boxed objects, this compares references, not
    // values.
    if (this.activity.targetUserData.getData().getId() == this.activity.userDataBean.userId)
    {
      this.activity.startActivity(new Intent(this.activity, PersonalDetailsActivity.class).putExtra("identity", "audience").putExtra("isSelfOrOther", "self"));
    }
    else
    {
      // The id becomes text by appending "", so 7 becomes "7". The self branch sends no userid at
      // all.
      this.activity.startActivity(new Intent(this.activity, PersonalDetailsActivity.class).putExtra("identity", "audience").putExtra("userid", this.activity.targetUserData.getData().getId() + "").putExtra("isSelfOrOther", "other"));
    }
  }
}
