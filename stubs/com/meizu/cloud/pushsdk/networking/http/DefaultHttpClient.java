// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): the default client of its HTTP package, on HttpURLConnection.
package com.meizu.cloud.pushsdk.networking.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpClient implements HttpClient {

    @Override
    public Response execute(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setRequestMethod(request.method);
        if (request.body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", request.body.contentType.toString());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body.content);
            }
        }
        int code = connection.getResponseCode();
        InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new Response(code, body);
    }
}
