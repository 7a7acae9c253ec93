/*
 * Records a request outcome: whether it succeeded, the Request itself (held in the field named
 * response), and the timestamps list tied to it.
 */
package com.meizu.cloud.pushsdk.c.emitter;

import com.meizu.cloud.pushsdk.networking.http.Request;

import java.util.LinkedList;

public final class RequestResult {
    public final boolean success;
    public final Request response;
    public final LinkedList<Long> timestamps;

    public RequestResult(boolean success, Request response, LinkedList<Long> timestamps) {
        this.success = success;
        this.response = response;
        this.timestamps = timestamps;
    }
}
