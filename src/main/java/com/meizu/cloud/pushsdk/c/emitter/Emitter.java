/*
 * Base class for sending tracking payloads over HTTP. A Builder collects the endpoint, context and
 * send settings with defaults. The constructor copies them, picks http or https and prepares a
 * Uri.Builder whose path depends on the send mode. Subclasses supply onStart and onSend, and build
 * requests either with buildGetRequest (one payload as query parameters) or with buildBatchRequest
 * (many payloads in one JSON POST). send executes a request and returns its status code.
 */
package com.meizu.cloud.pushsdk.c.emitter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.meizu.cloud.pushsdk.networking.http.DefaultHttpClient;
import com.meizu.cloud.pushsdk.networking.http.HttpClient;
import com.meizu.cloud.pushsdk.networking.http.MediaType;
import com.meizu.cloud.pushsdk.networking.http.Request;
import com.meizu.cloud.pushsdk.networking.http.RequestBody;
import com.meizu.cloud.pushsdk.networking.http.Response;
import com.meizu.cloud.pushsdk.c.payload.Payload;
import com.meizu.cloud.pushsdk.c.payload.SchemaPayload;
import com.meizu.cloud.pushsdk.tracker.utils.Logger;
import com.meizu.cloud.pushsdk.tracker.utils.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public abstract class Emitter {

    /**
     * Defaults are HTTPS, batch mode, 5 retries, a retry delay of 250, a batch size of 5, timeouts
     * of 40000, single event mode and a DefaultHttpClient. The callback, socket factory and
     * hostname verifier stay null, because no shown setter assigns them.
     */
    public static final class Builder {
        protected SSLSocketFactory sslSocketFactory;
        protected HostnameVerifier hostnameVerifier;
        protected RequestCallback callback = null;
        protected int mode = SendMode.BATCH;
        protected EventMode eventMode;
        protected RequestSecurity protocol;
        protected final String endpoint;
        protected final Context context;
        protected int maxRetries;
        protected int retryDelay;
        protected int batchSize;
        protected long connectTimeoutMs;
        protected long readTimeoutMs;
        protected TimeUnit timeUnit;
        protected HttpClient httpClient;

        public Builder(String url, Context context) {
            eventMode = EventMode.Single;
            this.protocol = RequestSecurity.HTTPS;
            this.maxRetries = 5;
            this.retryDelay = 250;
            this.batchSize = 5;
            this.connectTimeoutMs = 40000L;
            this.readTimeoutMs = 40000L;
            this.timeUnit = TimeUnit.SECONDS;
            this.httpClient = new DefaultHttpClient();

            this.endpoint = url;
            this.context = context;
        }

        public final Builder setEventMode(EventMode eventMode) {
            this.eventMode = eventMode;
            return this;
        }

        /**
         * Callback is already null by default, so this only matters after some other assignment.
         */
        public final Builder disableCallback() {
            this.callback = null;
            return this;
        }

        /**
         * Overrides the default of 5 retries with 1.
         */
        public final Builder withSingleRetry() {
            this.maxRetries = 1;
            return this;
        }

        /**
         * Overrides the default batch size of 5 with 2.
         */
        public final Builder withSmallBatch() {
            this.batchSize = 2;
            return this;
        }

        public final Builder setRetryDelay(int retryDelay) {
            this.retryDelay = retryDelay;
            return this;
        }
    }

    protected final RequestCallback callback;
    private final MediaType jsonMediaType;

    protected final int batchSize;
    protected final int maxRetries;
    protected final int retryDelay;

    protected final java.util.concurrent.TimeUnit timeUnit;
    private final HostnameVerifier hostnameVerifier;


    protected final long connectTimeoutMs;
    protected final long readTimeoutMs;

    /**
     * Starts false; as an AtomicBoolean it can be read and changed across threads without a lock.
     */
    public final AtomicBoolean isRunning;

    protected final Context context;
    private final HttpClient httpClient;
    private RequestSecurity protocol;

    protected EventMode eventMode;
    protected int mode;

    /**
     * Base URL built once in the constructor and reused by both request builders.
     */
    protected Uri.Builder uriBuilder;

    private String endpoint;
    private final SSLSocketFactory sslSocketFactory;
    private final String tag = Emitter.class.getSimpleName();

    public abstract void onSend(Payload payload, boolean success);

    public abstract void onStart();

    public Emitter(Builder builder) {
        this.jsonMediaType = MediaType.parse("application/json; charset=utf-8");
        this.isRunning = new AtomicBoolean(false);
        this.mode = builder.mode;
        this.callback = builder.callback;
        this.context = builder.context;

        this.eventMode = builder.eventMode;
        this.protocol = builder.protocol;

        this.sslSocketFactory = builder.sslSocketFactory;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.maxRetries = builder.maxRetries;
        this.batchSize = builder.batchSize;
        this.retryDelay = builder.retryDelay;
        this.connectTimeoutMs = builder.connectTimeoutMs;
        this.readTimeoutMs = builder.readTimeoutMs;
        this.endpoint = builder.endpoint;

        this.timeUnit = builder.timeUnit;
        this.httpClient = builder.httpClient;

        Logger.error(tag, "security "+this.protocol);
        Uri.Builder urlBuilder = Uri.parse((protocol == RequestSecurity.HTTP ? "http://" : "https://") + this.endpoint).buildUpon();
        this.uriBuilder = urlBuilder;
        if(mode == SendMode.SINGLE) {
            uriBuilder.appendPath("i");
        } else {
            // appendEncodedPath keeps the slash as a path separator, where appendPath would encode
            // it.
            uriBuilder.appendEncodedPath("push_data_report/mobile");
        }
        Logger.verbose(tag,"Emitter created successfully!");
    }

    /**
     * Returns the HTTP status code, or -1 when execute throws IOException. The finally block
     * closes the response body on both paths.
     */
    public final int send(Request request) {
        Response response = null;
        try {
            Logger.debug(tag,"Sending request: %s", request);
            response = this.httpClient.execute(request);
            int statusCode = response.code;
            return statusCode;
        } catch (IOException e) {
            Logger.error(tag,"Request sending failed: %s", Log.getStackTraceString(e));
            return -1;
        } finally {
            closeResponse(response);
        }
    }

    /**
     * Skips a null response or body, and logs and swallows close failures so they cannot replace
     * the status that send returns.
     */
    private void closeResponse(Response response){
        try {
            if(response == null || response.body == null) return;
            response.body.close();
        } catch (Exception e) {
           Logger.debug(tag,"Unable to close source data");
        }
    }


    /**
     * Adds an "stm" timestamp to the payload itself, then writes every data entry as a query
     * parameter of a GET request. Each value is cast to String, so the payload's data must hold
     * only String values.
     */
    protected final Request buildGetRequest(Payload payload) {
        payload.add("stm", Util.getTimestamp());
        // Clears the query left by the previous call, because the builder is shared.
        this.uriBuilder.clearQuery();

        HashMap data = (HashMap) payload.getData();
        Iterator keyIterator = data.keySet().iterator();

        while(keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            String value = (String) data.get(key);
            this.uriBuilder.appendQueryParameter(key, value);
        }

        String url = this.uriBuilder.build().toString();
        return new Request.Builder().url(url).method("GET",null).build();
    }

    /**
     * Collects each payload's data map in order and wraps the list in a SchemaPayload under schema
     * "push_group_data". Its JSON text is POSTed to the base URL with the JSON media type.
     */
    protected final Request buildBatchRequest(ArrayList<Payload> events) {
        ArrayList<Map<String, Object>> eventMaps = new ArrayList();
        Iterator<Payload> iterator = events.iterator();
        while (iterator.hasNext()) {
            Payload payload = iterator.next();
            eventMaps.add(payload.getData());
        }

        SchemaPayload sd = new SchemaPayload("push_group_data", eventMaps);
        Logger.debug(tag,"final SelfDescribingJson " + sd);

        final String url = uriBuilder.build().toString();
        RequestBody body = RequestBody.create(this.jsonMediaType, sd.toString());
        return new Request.Builder().url(url).method("POST",body).build();
    }
}
