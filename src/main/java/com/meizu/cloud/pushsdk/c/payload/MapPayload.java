/*
 * Payload backed by a HashMap, filled through put, add or putAll. Emitter reads the map via
 * getData for query parameters or batch bodies, and toString and hash render it as JSON through
 * Util.
 */
package com.meizu.cloud.pushsdk.c.payload;

import com.meizu.cloud.pushsdk.tracker.utils.Logger;
import com.meizu.cloud.pushsdk.tracker.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class MapPayload implements Payload {

    private final String tag = MapPayload.class.getSimpleName();
    private final HashMap<String, Object> data = new HashMap();

    @Override
    public final Map getData() {
        // Returns the live internal map, not a copy.
        return this.data;
    }

    /**
     * Null values are skipped with a log. Non-String values are accepted here, but
     * Emitter.buildGetRequest casts every value to String.
     */
    public final void put(String key, Object value) {
        if(value == null) {
            Logger.verbose(tag,"The keys value is empty, returning without adding key: " + String.valueOf(key));
        } else {
            this.data.put(key, value);
        }

    }

    /**
     * Drops both null and empty strings, so "" is never stored here, unlike put, which would store
     * it.
     */
    @Override
    public final void add(String key, String value) {
        if(value != null && !value.isEmpty()) {
            this.data.put(key, value);
        } else {
            Logger.verbose(tag,"The keys value is empty, returning without adding key: " + String.valueOf(key));
        }

    }


    /**
     * A null map is ignored, but the entries of a non-null map are copied as they are, without
     * put's null-value filtering.
     */
    public final void putAll(Map<String, Object> dataMap) {
        if(dataMap == null) {
            Logger.verbose(tag,"Map passed in is null, returning without adding map.");
        } else {
            this.data.putAll(dataMap);
        }
    }

    @Override
    public final long hash() {
        return Util.hash(this.toString());
    }

    @Override
    public String toString() {
        String jsonString =  Util.mapToJson(this.data).toString();
        return jsonString;
    }
}
