// Stand-in for part of the Meizu push SDK that is missing from the sources (not served by the
// registry): a content type of its HTTP client.
package com.meizu.cloud.pushsdk.networking.http;

public final class MediaType {
    private final String value;

    private MediaType(String value) {
        this.value = value;
    }

    public static MediaType parse(String value) {
        return new MediaType(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
