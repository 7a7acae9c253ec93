/*
 * Keeps the last written string in front of storage that a subclass supplies through readPersisted
 * and persistValue. readValue and writeValue are final and synchronized. The in-memory value is
 * used only after persistValue has reported success.
 */
package io.support.core;

import android.content.Context;

public abstract class AbstractKeyValueStore implements KeyValueStore{
    protected Context context;
    private volatile String cachedValue = null;
    private volatile boolean cached = false;

    public AbstractKeyValueStore(Context context) {
        this.context = context;
    }

    @Override
    public final synchronized String readValue(String key) {
        final String currentValue;
        if (!this.cached) {
            currentValue = this.readPersisted(key);
        } else {
            currentValue = cachedValue;
        }
        return currentValue;
    }

    @Override
    public final synchronized void writeValue(String key, String value) {
        if (value == null) {
            return;
        }
        // An unchanged value is not written again, but only once an earlier write has succeeded. A
        // null value is ignored entirely.
        if (this.cached && value.equals(cachedValue)) {
            return;
        }
        boolean successfullyPersisted = this.persistValue(key, value);
        if (successfullyPersisted) {
            this.cached = true;
        } else {
            this.cached = false;
        }
        // The value is kept even when persisting fails, but with cached false, reads still go to
        // readPersisted.
        cachedValue = value;
    }

    public abstract String readPersisted(String key);

    public abstract boolean persistValue(String key, String value);
}
