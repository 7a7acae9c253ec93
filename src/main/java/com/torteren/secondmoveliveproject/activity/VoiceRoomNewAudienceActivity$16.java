/*
 * Sets the activity window's alpha back to 1.0 when the popup closes, so the window is fully
 * opaque again; the attributes are read, changed and written back because the change takes effect
 * only through setAttributes.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class VoiceRoomNewAudienceActivity$16
  implements PopupWindow.OnDismissListener
{
  final VoiceRoomNewAudienceActivity activity;

  VoiceRoomNewAudienceActivity$16(VoiceRoomNewAudienceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDismiss()
  {
    WindowManager.LayoutParams layoutParams = this.activity.getWindow().getAttributes();
    layoutParams.alpha = 1.0F;
    this.activity.getWindow().setAttributes(layoutParams);
  }
}
