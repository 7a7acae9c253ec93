/*
 * A lazy, synchronized singleton. Only the application context of the first caller is kept, so no
 * activity is held.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import android.content.Context;

/**
 * 设备相关的帮助类：全应用一个实例，持有应用的 Context。
 */
public class DeviceHelper {
    private static DeviceHelper instance;
    private final Context context;

    private DeviceHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static synchronized DeviceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceHelper(context);
        }
        return instance;
    }
}
