/*
 * Discards every write and returns null for every key.
 */
package io.support.core;

public final class NoOpKeyValueStore implements KeyValueStore{
    @Override
    public final String readValue(String key) {
        return null;
    }

    @Override
    public final void writeValue(String key, String value) {
    }
}
