/*
 * Builds request objects that hold their parameters until execute is called. All requests share
 * one OkHttpClient and the application context set by init. Callbacks hop back to the main thread
 * through runOnMain.
 */
package com.tencent.RxRetrofitHttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.RxRetrofitHttp.request.DownloadRequest;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point of the app's HTTP client: EasyHttp.post(path)...execute(callBack). A path that is not
 * a full URL is resolved against BaseNetWorkAllApi.baseUrlIP when the request is sent.
 */
public final class EasyHttp {
    private static Context context;
    /**
     * Every request goes through this single client: 15 s to connect, 30 s between reads, 60 s
     * between writes.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private EasyHttp() {
    }

    /** The application calls this once; the stored log-in token is read through it. */
    public static void init(Context appContext) {
        // Only the application context is kept, so no activity is held. Until init runs,
        // getContext returns null and BaseRequest leaves out the token header.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Runs the callbacks' code on the main thread, as the callers update views from it. */
    public static void runOnMain(Runnable runnable) {
        // Each post is queued on the main looper, so runnables posted from one thread run in the
        // order they were posted.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Each call returns a fresh builder, and nothing is sent until execute.
     */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
