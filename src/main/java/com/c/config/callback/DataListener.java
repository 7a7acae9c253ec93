/*
 * Single-method listener through which AppData values are delivered.
 */
package com.c.config.callback;

import com.c.config.model.AppData;

public interface DataListener {
    void onData(AppData appData);
}
