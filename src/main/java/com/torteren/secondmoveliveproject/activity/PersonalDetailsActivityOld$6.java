/*
 * Restores the activity window's alpha to 1.0 when the popup closes, undoing any dimming applied
 * while it was open; the attributes only take effect once they are set back on the window.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class PersonalDetailsActivityOld$6
  implements PopupWindow.OnDismissListener
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$6(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onDismiss()
  {
    WindowManager.LayoutParams localLayoutParams = this.activity.getWindow().getAttributes();
    localLayoutParams.alpha = 1.0F;
    this.activity.getWindow().setAttributes(localLayoutParams);
  }
}
