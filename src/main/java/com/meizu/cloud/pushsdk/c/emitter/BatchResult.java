/*
 * Pairs whether a batch send succeeded with the timestamps list kept for that batch.
 */
package com.meizu.cloud.pushsdk.c.emitter;

import java.util.LinkedList;

public final class BatchResult {
    public final boolean success;
    public final LinkedList<Long> timestamps;

    public BatchResult(boolean success, LinkedList<Long> timestamps) {
        this.success = success;
        this.timestamps = timestamps;
    }
}
