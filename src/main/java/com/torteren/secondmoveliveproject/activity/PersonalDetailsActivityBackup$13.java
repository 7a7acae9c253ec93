/*
 * Popup menu option that dismisses the activity's shared popupWindow and then calls pickMedia with
 * 1. The neighbouring option passes 0 instead.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class PersonalDetailsActivityBackup$13 implements View.OnClickListener {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$13(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.pickMedia(1);
    }
}
