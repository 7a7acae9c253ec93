/*
 * Static helpers that read and write String, int and boolean values in the private preferences
 * file share_data. Each call fetches the file from the given context, or from EasyHttp's context
 * when the given one is null.
 */
package com.tencent.RxRetrofitHttp.shardpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.RxRetrofitHttp.EasyHttp;

/** The app's small stored settings (log-in token, flags), in one preferences file. */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    /** A null context (a fragment not yet attached) reads the application's. */
    private static SharedPreferences prefs(Context context) {
        // Every helper goes through here, so all of them share one file; MODE_PRIVATE keeps it
        // readable only by this app.
        return (context != null ? context : EasyHttp.getContext()).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right afterwards already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException from
     * SharedPreferences instead of returning defValue.
     */
    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /** Clears everything stored here (used on log-out). */
    public static void SharedPreRemove(Context context) {
        prefs(context).edit().clear().apply();
    }
}
