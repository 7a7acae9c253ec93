/*
 * In DownloadRequest.execute, onStart runs on the caller's thread. update, onComplete and onError
 * are posted to the main thread, and onComplete gets the saved file's path.
 */
package com.tencent.RxRetrofitHttp.callback;

import com.tencent.RxRetrofitHttp.exception.ApiException;

/** Progress and end of a download; all calls run on the main thread. */
public abstract class DownloadProgressCallBack<T> {
    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onStart();

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
