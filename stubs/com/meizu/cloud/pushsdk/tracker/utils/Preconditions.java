// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): argument checks.
package com.meizu.cloud.pushsdk.tracker.utils;

public class Preconditions {
    public static void checkArgument(boolean valid, Object message) {
        if (!valid) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
