// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): the tracker's log, formatted and written to the Android log.
package com.meizu.cloud.pushsdk.tracker.utils;

import android.util.Log;

public class Logger {
    public static void verbose(String tag, String msg, Object... args) {
        Log.v(tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        return args.length == 0 ? msg : String.format(msg, args);
    }
}
