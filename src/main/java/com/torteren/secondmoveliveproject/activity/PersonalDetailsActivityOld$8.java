/*
 * Handles one popup option: it closes the shared popupWindow, then calls access$18300 with 1, the
 * counterpart of PersonalDetailsActivityOld$7, which passes 0.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class PersonalDetailsActivityOld$8
  implements View.OnClickListener
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$8(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
    PersonalDetailsActivityOld.access$18300(this.activity, 1);
  }
}
