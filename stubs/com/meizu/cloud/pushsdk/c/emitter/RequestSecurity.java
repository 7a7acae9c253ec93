// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): the scheme the emitter sends with.
package com.meizu.cloud.pushsdk.c.emitter;

public enum RequestSecurity {
    HTTP,
    HTTPS
}
