/*
 * Sets the window's status bar colour from a colour resource, and looks up the height of the
 * system status bar.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

/** The status bar: its colour, and its height for pages drawn beneath it. */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static int getStatusBarHeight(Context context) {
        // The height comes from the platform's own dimension resource, looked up by name; if it is
        // absent, 0 is returned and nothing is thrown.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
