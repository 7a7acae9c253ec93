/*
 * Opens ReportActivity for the user shown in the settings popup and then dismisses that popup. The
 * intent carries the extras identity "audience", leixing "user" and JubaoID.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

final class VoiceRoomNewAudienceActivity$19
  implements View.OnClickListener
{
  final VoiceRoomNewAudienceActivity activity;

  VoiceRoomNewAudienceActivity$19(VoiceRoomNewAudienceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // targetUserData must already hold data, because getData().getId() is read here; appending ""
    // sends the id as a string.
    this.activity.startActivity(new Intent(this.activity, ReportActivity.class).putExtra("identity", "audience").putExtra("leixing", "user").putExtra("JubaoID", this.activity.targetUserData.getData().getId() + ""));
    this.activity.userSettingPopup.dismiss();
  }
}
