// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): whether tracker events are sent one by one or in batches.
package com.meizu.cloud.pushsdk.c.emitter;

public enum EventMode {
    Single,
    Batch
}
