/*
 * Reads the target user's getGuanzhuState and calls the activity's access$19100 with the user id
 * as a string and the opposite value: state 1 passes "2", state 2 passes "1", and any other state
 * does nothing.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomNewAudienceActivity$22
  implements View.OnClickListener
{
  final VoiceRoomNewAudienceActivity activity;

  VoiceRoomNewAudienceActivity$22(VoiceRoomNewAudienceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.activity.targetUserData.getData().getGuanzhuState() == 1)
    {
      // The id is converted with + "" so that the call receives a string, e.g. id 57 becomes "57".
      VoiceRoomNewAudienceActivity.access$19100(this.activity, this.activity.targetUserData.getData().getId() + "", "2");
    }
    else if (this.activity.targetUserData.getData().getGuanzhuState() == 2)
    {
      VoiceRoomNewAudienceActivity.access$19100(this.activity, this.activity.targetUserData.getData().getId() + "", "1");
    }
  }
}
