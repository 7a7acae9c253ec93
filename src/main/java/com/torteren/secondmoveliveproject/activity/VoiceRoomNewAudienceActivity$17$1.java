/*
 * Click handler for one button in a seat-application row: removes the entry at the row's bound
 * position from wheatApplyList and tells the adapter to redraw every row.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomNewAudienceActivity$17$1
  implements View.OnClickListener
{
  final VoiceRoomNewAudienceActivity$17 adapter;
  final int val$position;

  VoiceRoomNewAudienceActivity$17$1(VoiceRoomNewAudienceActivity$17 adapter, int position)
  {
    this.adapter = adapter;
    this.val$position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.adapter.activity.wheatApplyList.remove(this.val$position);
    this.adapter.notifyDataSetChanged();
  }
}
