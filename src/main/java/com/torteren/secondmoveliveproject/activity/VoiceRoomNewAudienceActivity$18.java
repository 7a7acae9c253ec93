/*
 * Restores the activity window to alpha 1.0 when its popup is dismissed. The window attributes are
 * fetched, changed and then passed back through setAttributes, because only that call applies the
 * new opacity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class VoiceRoomNewAudienceActivity$18
  implements PopupWindow.OnDismissListener
{
  final VoiceRoomNewAudienceActivity activity;

  VoiceRoomNewAudienceActivity$18(VoiceRoomNewAudienceActivity activity)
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
