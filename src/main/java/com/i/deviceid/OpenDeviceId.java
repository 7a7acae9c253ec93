/*
 * Holds a result listener and Android Context per instance, plus a static initialized flag shared
 * across all instances.
 */
package com.i.deviceid;

import android.content.Context;

public class OpenDeviceId {
    private static String TAG = "OpenDeviceId library";
    private static boolean initialized = false;
    private ResultListener listener;
    private Context mContext;

    public interface ResultListener<T> {
    }
}
