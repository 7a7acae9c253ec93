/*
 * Receives the result of writing an approved applicant into a seat's group attribute. On success
 * it removes that applicant from wheatApplyList, updates the pending count badge tv_textPMNum and
 * redraws the list; on error it only builds a log string. The applicant is read in the
 * constructor, so the object must be built while the clicked position still indexes that same
 * entry.
 */
package com.torteren.secondmoveliveproject.activity;

import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCallback;

final class VoiceRoomNewAudienceActivity$17$2$1
  implements V2TIMCallback
{
  final VoiceRoomNewAudienceActivity$17$2 clickListener;
  private final Object applicant;

  VoiceRoomNewAudienceActivity$17$2$1(VoiceRoomNewAudienceActivity$17$2 clickListener)
  {
    this.clickListener = clickListener;
    // Reads the entry at the captured position now; if the list shrank so the position is out of
    // range, get throws here.
    this.applicant = clickListener.adapter.activity.wheatApplyList.get(clickListener.val$position);
  }
  
  @Override
  public final void onError(int code, String msg)
  {
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append("====onError===");
    logBuilder.append(code);
    logBuilder.append("==msg===");
    logBuilder.append(msg);
  }
  
  @Override
  public final void onSuccess()
  {
    // Removes the applicant captured when the approval was sent, so later list changes do not
    // affect which entry is removed.
    this.clickListener.adapter.activity.wheatApplyList.remove(this.applicant);
    // With entries left, the badge is made visible (0 is View.VISIBLE) and shows the size, e.g. 3
    // remaining entries give "3"; at zero it is hidden with 8 (View.GONE), so no "0" badge
    // appears.
    if (this.clickListener.adapter.activity.wheatApplyList.size() > 0)
    {
      this.clickListener.adapter.activity.tv_textPMNum.setVisibility(0);
      TextView countView = this.clickListener.adapter.activity.tv_textPMNum;
      StringBuilder countText = new StringBuilder();
      countText.append(this.clickListener.adapter.activity.wheatApplyList.size());
      countText.append("");
      countView.setText(countText.toString());
    }
    else
    {
      this.clickListener.adapter.activity.tv_textPMNum.setVisibility(8);
    }
    this.clickListener.adapter.notifyDataSetChanged();
  }
}
