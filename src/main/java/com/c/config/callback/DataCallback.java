/*
 * Adapts DataListener so that subclasses receive an empty AppData in handleData instead of null.
 */
package com.c.config.callback;

import com.c.config.model.AppData;

public abstract class DataCallback implements DataListener {

    @Override
    public final void onData(AppData appData) {
        if (appData == null) {
            appData = new AppData();
        }
        handleData(appData);
    }

    public abstract void handleData(AppData appData);

}
