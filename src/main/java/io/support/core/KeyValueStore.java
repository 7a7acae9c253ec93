/*
 * The contract for storing and reading string values by key.
 */
package io.support.core;

public interface KeyValueStore {
    void writeValue(String key, String value);

    String readValue(String key);
}
