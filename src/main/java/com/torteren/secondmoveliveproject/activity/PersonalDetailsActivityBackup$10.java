/*
 * Popup dismiss listener that sets the activity window's alpha back to 1.0, so the window is fully
 * opaque once the popup closes, whatever alpha it held before.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class PersonalDetailsActivityBackup$10 implements PopupWindow.OnDismissListener {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$10(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // Only alpha is changed on the current attributes. setAttributes must then be called to
        // apply them, because editing the returned object alone does not update the window.
        WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
        lp1.alpha = 1.0F;
        activity.getWindow().setAttributes(lp1);
    }
}
