// Stand-in for the install-attribution SDK (com.install.config, not served by the registry): no attribution
// service is reachable here, so every install is a plain one and the callback gets empty install data.
package com.install.config;

import android.content.Context;

import com.c.config.callback.DataCallback;

public final class ConfigManager {

    private static boolean initialised;

    public static void preInit() {
        initialised = false;
    }

    public static void init(Context context) {
        initialised = true;
    }

    /** Hands the install data (channel and parameters of the link that brought the user) to callback. */
    public static void getInstall(DataCallback callback) {
        if (initialised) {
            callback.onData(null);
        }
    }
}
