/*
 * A shared flag plus an info-level writer under the tag "EventManager".
 */
package io.support.core;

import android.util.Log;

/**
 * Logging of the analytics classes, off unless debugEnabled is set.
 */
final class Logger {
    static volatile boolean debugEnabled;

    /**
     * logInfo itself does not read debugEnabled, so callers must test the flag before calling.
     */
    static void logInfo(String format, Object... args) {
        Log.i("EventManager", String.format(format, args));
    }
}
