// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): a request body of its HTTP client.
package com.meizu.cloud.pushsdk.networking.http;

import java.nio.charset.StandardCharsets;

public final class RequestBody {
    final MediaType contentType;
    final byte[] content;

    private RequestBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static RequestBody create(MediaType contentType, String content) {
        return new RequestBody(contentType, content.getBytes(StandardCharsets.UTF_8));
    }
}
