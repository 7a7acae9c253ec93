/*
 * Headers kept in insertion order: putting a key again replaces its value, and merging another
 * HttpHeaders copies its entries, ignoring null.
 */
package com.tencent.RxRetrofitHttp.model;

import java.util.LinkedHashMap;

/** Headers that a caller adds to a request. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }
}
