// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): the tracker's timestamp, hash and JSON helpers.
package com.meizu.cloud.pushsdk.tracker.utils;

import org.json.JSONObject;

import java.util.Map;

public class Util {
    public static String getTimestamp() {
        return Long.toString(System.currentTimeMillis());
    }

    /** A 64-bit FNV-1a hash of the text. */
    public static long hash(String text) {
        long hash = 0xcbf29ce484222325L;
        for (int i = 0; i < text.length(); i++) {
            hash ^= text.charAt(i);
            hash *= 0x100000001b3L;
        }
        return hash;
    }

    public static JSONObject mapToJson(Map map) {
        return new JSONObject(map);
    }
}
