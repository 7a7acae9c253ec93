/*
 * Receives upload progress from ProgressRequestBody: the bytes written so far, the total length,
 * and done once the two meet.
 */
package com.tencent.RxRetrofitHttp.body;

/** Upload progress of one file part, reported on the main thread. */
public abstract class UIProgressResponseCallBack {
    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
