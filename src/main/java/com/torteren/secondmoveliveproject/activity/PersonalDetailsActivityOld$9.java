/*
 * Handles one popup option by dismissing the activity's popupWindow before running its
 * access$18400 step, so the popup is already gone when that step starts.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class PersonalDetailsActivityOld$9
  implements View.OnClickListener
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$9(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
    PersonalDetailsActivityOld.access$18400(this.activity);
  }
}
