/*
 * Creates an IM1V1GiftFragment for the target user and stores it in the activity's
 * giftFragment1v1. It gives the fragment the user's id and Tengxuncode as strings together with
 * the role "audience", then shows it through the support fragment manager.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.fragment.IM1V1GiftFragment;

final class VoiceRoomNewAudienceActivity$24
  implements View.OnClickListener
{
  final VoiceRoomNewAudienceActivity activity;

  VoiceRoomNewAudienceActivity$24(VoiceRoomNewAudienceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // A fresh fragment is built on every click, and it replaces any earlier one held in the
    // activity field.
    this.activity.giftFragment1v1 = new IM1V1GiftFragment();
    IM1V1GiftFragment giftFragment = this.activity.giftFragment1v1;
    StringBuilder textBuilder = new StringBuilder();
    textBuilder.append(this.activity.targetUserData.getData().getId());
    textBuilder.append("");
    // Concatenating "" converts the id to text; a null value would become "null".
    String userId = textBuilder.toString();
    textBuilder = new StringBuilder();
    textBuilder.append(this.activity.targetUserData.getData().getTengxuncode());
    textBuilder.append("");
    String tengxunCode = textBuilder.toString();
    giftFragment.setUserid(userId, tengxunCode, "audience");
    this.activity.giftFragment1v1.show(this.activity.getSupportFragmentManager());
  }
}
