// Stand-in for PictureSelector (not served by the registry): its double-click guard. True when
// called again within 800 ms of the previous accepted call.
package com.luck.picture.lib.utils;

import android.os.SystemClock;

public class DoubleUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 800) return true;
        lastClickTime = now;
        return false;
    }
}
