// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): a request of its HTTP client.
package com.meizu.cloud.pushsdk.networking.http;

public final class Request {
    final String url;
    final String method;
    final RequestBody body;

    private Request(Builder builder) {
        url = builder.url;
        method = builder.method;
        body = builder.body;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }

    public static final class Builder {
        private String url;
        private String method = "GET";
        private RequestBody body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
