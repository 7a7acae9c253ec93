/*
 * Integer constants for the two send modes; Emitter picks the /i path only for SINGLE. values
 * returns a clone, so callers cannot change the shared array.
 */
package com.meizu.cloud.pushsdk.c.emitter;

public final class SendMode {
    public static final int SINGLE = 1;
    public static final int BATCH = 2;
    private static final int[] VALUES = new int[]{1, 2};

    public static int[] values() {
        return (int[]) VALUES.clone();
    }

    protected SendMode() {

    }
}
