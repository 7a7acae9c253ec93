/*
 * Throttles clicks app-wide through one shared timestamp. A call within 1000 ms of the last
 * accepted click returns true and does not move that timestamp.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * 避免响应两次短时间内快速点击
 */
public final class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
