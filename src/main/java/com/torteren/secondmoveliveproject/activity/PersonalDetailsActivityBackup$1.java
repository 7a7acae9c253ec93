/*
 * Runnable that hides the activity's user-info panel by clearing the shared userInfoShown flag and
 * setting llInfo to GONE together, so the flag and the view stay in step.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class PersonalDetailsActivityBackup$1 implements Runnable {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$1(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.userInfoShown = false;
        activity.llInfo.setVisibility(View.GONE);
    }
}
