// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): its small HTTP client, which sends one request and returns the response.
package com.meizu.cloud.pushsdk.networking.http;

import java.io.IOException;

public interface HttpClient {
    Response execute(Request request) throws IOException;
}
