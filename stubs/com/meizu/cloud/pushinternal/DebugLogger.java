// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): its debug log, written to the Android log.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public class DebugLogger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
