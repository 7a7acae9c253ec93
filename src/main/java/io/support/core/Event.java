/*
 * An Event is a record of one tracked event. It can only be built through three factories, which
 * fix its type code: 0 for the register event with value 1, 1 for a session whose value is a
 * duration, and 2 for a custom event with a name, a value and optional string params. Each factory
 * stamps the current wall-clock time in milliseconds. Only the reported flag can change after
 * construction.
 */
package io.support.core;

import java.io.Serializable;
import java.util.Map;

public final class Event implements Serializable {
    public static Event createRegister() {
        return new Event(0, "$register", System.currentTimeMillis(), 1L);
    }

    public static Event createSession(long duration) {
        // Session events have a null name, so EventStore.serialize leaves the name field out of
        // their records.
        return new Event(1, null, System.currentTimeMillis(), duration);
    }

    public static Event createCustom(String name, long value, Map<String, String> params) {
        return new Event(2, name, System.currentTimeMillis(), value, params);
    }

    private final String name;
    private final Long timestamp;
    private final Long value;
    private final int type;
    private boolean reported = false;
    private final Map<String, String> params;

    private Event(int type, String name, Long timestamp, Long value) {
        this(type, name, timestamp, value, null);
    }

    private Event(int type, String name, Long timestamp, Long value, Map<String, String> params) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.params = params;
    }


    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public int getType() {
        return type;
    }

    public boolean isReported() {
        return reported;
    }

    public String getName() {
        return name;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Long getValue() {
        return value;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
