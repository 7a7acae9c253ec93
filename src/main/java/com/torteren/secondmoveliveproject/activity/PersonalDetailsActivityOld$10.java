/*
 * Handles a tap on one popup option: it closes the activity's shared popupWindow first, then runs
 * the activity's access$18500 step.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class PersonalDetailsActivityOld$10
  implements View.OnClickListener
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$10(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
    PersonalDetailsActivityOld.access$18500(this.activity);
  }
}
