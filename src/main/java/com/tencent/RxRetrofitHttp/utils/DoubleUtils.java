/*
 * Uses one static timestamp for every caller, so any two calls under 500 ms apart count as a
 * double click.
 */
package com.tencent.RxRetrofitHttp.utils;

import android.os.SystemClock;

public class DoubleUtils {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting at −500 means the first call is never fast, because elapsedRealtime is never
     * negative.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /** True when called again within half a second of the previous call. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return fast;
    }
}
