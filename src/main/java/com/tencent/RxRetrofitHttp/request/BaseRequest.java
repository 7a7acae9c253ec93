/*
 * Builds the shared request chain. Setters fill params, headers and two flags and return the
 * subclass type. execute resolves the URL and has the subclass build the request. newRequest adds
 * the token, timestamp and caller headers. OkHttp then sends it asynchronously. The outcome is
 * posted to the main thread as onSuccess or onError, always followed by onCompleted. The static
 * helpers turn failures into ApiException messages for DownloadRequest as well.
 */
package com.tencent.RxRetrofitHttp.request;

import android.content.Context;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.CallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The request chain shared by GET, POST and downloads. accessToken(true) sends the log-in token
 * that the log-in screens store under "token" as the "token" header; timeStamp(true) sends the
 * current time in milliseconds as the "timestamp" header.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    /**
     * Either a full http(s) URL or a path that is resolved against the base address when the
     * request is sent.
     */
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    /**
     * Both flags are off unless the caller turns them on.
     */
    private boolean accessToken;
    private boolean timeStamp;

    public BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        // Returning this as R keeps the chain on the subclass type, so a later savePath or similar
        // call still compiles.
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    /**
     * A null map is ignored. Entries go straight into the text parameters, replacing any with the
     * same key.
     */
    public R params(Map<String, String> map) {
        if (map != null) {
            params.urlParamsMap.putAll(map);
        }
        return (R) this;
    }

    public R headers(HttpHeaders httpHeaders) {
        headers.put(httpHeaders);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    /**
     * The full address: a path is resolved against the base address that is set at this moment, as
     * Retrofit resolves it ("/app/x" and "app/x" both land under the host).
     */
    protected HttpUrl httpUrl() {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return HttpUrl.parse(url);
        }
        HttpUrl base = HttpUrl.parse(BaseNetWorkAllApi.baseUrlIP);
        // Null when the base cannot be parsed or the URL is null; execute then reports a bad URL.
        return base == null || url == null ? null : base.resolve(url);
    }

    /** The request with its headers; the subclass adds the method and body. */
    protected Request.Builder newRequest() {
        Request.Builder builder = new Request.Builder();
        Context context = EasyHttp.getContext();
        // The header is set whenever the flag is on and init has run, whether or not a token is
        // stored.
        if (accessToken && context != null) {
            builder.header("token", SharedPreferencesUtils.getString(context, "token", ""));
        }
        if (timeStamp) {
            builder.header("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        // Caller headers are applied last, and header replaces existing values, so a caller's own
        // "token" or "timestamp" wins over the generated one.
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            // String.valueOf turns a null value into the text "null", because OkHttp rejects null
            // header values.
            builder.header(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder;
    }

    /**
     * Receives the resolved, non-null URL and adds the method and body to newRequest's builder.
     */
    protected abstract Request buildRequest(HttpUrl httpUrl);

    public <T> void execute(final CallBack<T> callBack) {
        // Runs before the URL check, so even a bad URL sees onStart, then onError and onCompleted.
        callBack.onStart();
        HttpUrl httpUrl = httpUrl();
        if (httpUrl == null) {
            fail(callBack, new ApiException("bad url: " + url, null));
            return;
        }
        // enqueue returns at once, and the answer arrives on an OkHttp worker thread.
        EasyHttp.getOkHttpClient().newCall(buildRequest(httpUrl)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new ApiException(messageOf(e), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                // The whole body is read on the worker thread, and try-with-resources closes it
                // whether reading succeeds or fails.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    fail(callBack, new ApiException(messageOf(e), e));
                    return;
                }
                // The body of an error answer was already read, so errorMessage can use the
                // server's message.
                if (!response.isSuccessful()) {
                    fail(callBack, new ApiException(errorMessage(response.code(), body), null));
                    return;
                }
                EasyHttp.runOnMain(() -> {
                    // onSuccess receives the body text as is; T must be String for the unchecked
                    // cast to hold.
                    callBack.onSuccess((T) body);
                    callBack.onCompleted();
                });
            }
        });
    }

    static String messageOf(Exception e) {
        // Falls back to the exception's class name when it has no message, such as
        // "java.net.SocketTimeoutException".
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    /** The server's own "msg" when the error answer carries one, else the status. */
    static String errorMessage(int code, String body) {
        // A 500 answer of {"code":1,"msg":"busy"} gives "busy". An HTML 404 page, or an empty or
        // missing "msg", gives "HTTP 404". Empty text fails to parse and also gives the status.
        try {
            String msg = new JSONObject(body).optString("msg");
            if (!msg.isEmpty()) {
                return msg;
            }
        } catch (Exception ignored) {
            // not a JSON answer
        }
        return "HTTP " + code;
    }

    /**
     * Posts onError and onCompleted together, so the callback sees the same order as on success.
     */
    private static <T> void fail(final CallBack<T> callBack, final ApiException e) {
        EasyHttp.runOnMain(() -> {
            callBack.onError(e);
            callBack.onCompleted();
        });
    }
}
