/*
 * Static logging gate: a message is emitted only when its level flag and the global loggingEnabled
 * flag are both true, and its text is the prefix, separator and message joined.
 */
package com.heytap.mcssdk.util;

import android.util.Log;

public final class Logger {
    private static String logPrefix = "";
    private static boolean debugEnabled = true;
    private static boolean verboseEnabled = false;
    private static boolean infoEnabled = true;
    private static boolean errorEnabled = true;
    private static boolean traceEnabled = false;
    private static String separator = "-->";
    private static boolean loggingEnabled = true;

    public static void debug(String str) {
        if (debugEnabled && loggingEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append(logPrefix).append(separator).append(str);
        }
    }

    public static void error(String str) {
        if (errorEnabled && loggingEnabled) {
            // The joined line goes to android.util.Log at error level.
            Log.e("", logPrefix + separator + str);
        }
    }
}
