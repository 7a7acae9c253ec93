// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): a response of its HTTP client: the status code and the body stream.
package com.meizu.cloud.pushsdk.networking.http;

import java.io.InputStream;

public final class Response {
    public final int code;
    public final InputStream body;

    public Response(int code, InputStream body) {
        this.code = code;
        this.body = body;
    }
}
