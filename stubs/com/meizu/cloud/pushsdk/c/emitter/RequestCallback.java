// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): the emitter's optional send-result callback (the present sources call none of it).
package com.meizu.cloud.pushsdk.c.emitter;

public interface RequestCallback {
}
