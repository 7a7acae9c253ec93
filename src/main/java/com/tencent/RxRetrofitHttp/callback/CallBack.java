/*
 * In BaseRequest.execute, onStart runs on the calling thread before anything else, even for a bad
 * URL. Exactly one of onSuccess or onError follows, and onCompleted always comes after it.
 */
package com.tencent.RxRetrofitHttp.callback;

import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * Answer of a request. onStart runs when the request is sent; onSuccess (with the answer's body)
 * or onError, then onCompleted, run on the main thread.
 */
public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
