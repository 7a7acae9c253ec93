/*
 * The constructor must run before the other classes read AppState or the dispatcher writes, since
 * it fills both the shared context and the store.
 */
package io.support.core;

import android.content.Context;

/**
 * Sets the analytics up for an application: keeps its context for the other classes and opens
 * the event file that the dispatcher writes to.
 */
public final class InitManager {
    final EventStore store;

    public InitManager(Context context) {
        // The application context outlives any activity, so keeping it in the singleton holds no
        // screen in memory.
        AppState.getInstance().appContext = context.getApplicationContext();
        this.store = new EventStore(context, "events");
    }
}
