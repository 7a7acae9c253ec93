// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): the tracker event payload that MapPayload and SchemaPayload implement.
package com.meizu.cloud.pushsdk.c.payload;

import java.util.Map;

public interface Payload {
    void add(String key, String value);

    Map getData();

    long hash();
}
