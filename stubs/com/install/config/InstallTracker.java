// Stand-in for the install-attribution SDK's entry point (not served by the registry): the
// attribution service is not rebuilt. It knows of no link or channel the app was installed from,
// so a request for the install data answers, on the main thread, with empty data (no channel, no
// invite code), and no wake-up data ever arrives for the callback that is set.
package com.install.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.c.config.callback.DataListener;
import com.c.config.model.AppData;

public class InstallTracker {
    private static DataListener wakeUpCallback;

    public static void preInit() {
    }

    public static void init(Context context) {
    }

    public static void reset() {
        wakeUpCallback = null;
    }

    public static void setDataCallback(DataListener callback) {
        wakeUpCallback = callback;
    }

    public static void getInstall(DataListener callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onData(new AppData()));
    }
}
