/*
 * A single eagerly built instance holds the context; volatile makes a write on one thread visible
 * to readers on others.
 */
package io.support.core;

import android.content.Context;

/**
 * State shared by the analytics classes: the application context, set by InitManager.
 */
public final class AppState {
    private static final AppState INSTANCE = new AppState();

    /**
     * Null until an InitManager has been constructed.
     */
    public volatile Context appContext;

    public static AppState getInstance() {
        return INSTANCE;
    }
}
