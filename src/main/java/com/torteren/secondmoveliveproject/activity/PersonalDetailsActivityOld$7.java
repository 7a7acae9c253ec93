/*
 * Handles one popup option: it closes the shared popupWindow, then calls the activity's
 * access$18300 with 0; PersonalDetailsActivityOld$8 does the same with 1.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class PersonalDetailsActivityOld$7
  implements View.OnClickListener
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$7(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
    PersonalDetailsActivityOld.access$18300(this.activity, 0);
  }
}
