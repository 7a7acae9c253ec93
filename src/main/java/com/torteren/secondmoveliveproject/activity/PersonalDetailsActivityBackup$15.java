/*
 * Popup menu option that closes the activity's shared popupWindow first, then calls blockUser on
 * the activity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class PersonalDetailsActivityBackup$15 implements View.OnClickListener {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$15(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.blockUser();
    }
}
