/*
 * Display helpers that cache their results in static fields. getScreenSize keeps the largest
 * display size seen so far in one shared Point, and getStatusBarHeight measures the status bar
 * once and reuses the value while it stays positive.
 */
package com.torteren.secondmoveliveproject.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class Utils {
    /**
     * Returned directly to callers, so a caller that changes it changes the cache; it starts at
     * 0x0, which is what the early returns give before any size is stored.
     */
    private static final Point screenSize = new Point();
    private static int statusBarHeight;

    public static Point getScreenSize(final Context c) {
        if (c == null) {
            return screenSize;
        }
        WindowManager wm = (WindowManager) c.getSystemService("window");
        if (wm == null) {
            return screenSize;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        Display d = wm.getDefaultDisplay();
        if (d == null) {
            return screenSize;
        }
        d.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Keeps the stored size unless the new one is larger in at least one dimension, and never
        // stores a zero size. For example, stored 1080x1920 followed by 1920x1080 after rotation
        // has width 1920 > 1080, so the stored size is replaced.
        if (width * height <= 0 || (width <= screenSize.x && height <= screenSize.y)) {
            return screenSize;
        }
        screenSize.set(width, height);
        return screenSize;
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight <= 0) {
            Rect rectangle = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
            statusBarHeight = rectangle.top;
        }
        if (statusBarHeight <= 0) {
            // Fallback reads the platform's internal status_bar_height dimen by reflection; on any
            // failure the trace is printed and the non-positive value is returned.
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object dataObj = clazz.newInstance();
                Field field = clazz.getField("status_bar_height");
                int dimen = Integer.parseInt(field.get(dataObj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(dimen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
}
