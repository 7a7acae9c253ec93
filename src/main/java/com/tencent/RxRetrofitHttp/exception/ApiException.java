/*
 * Carries a readable message for the callbacks. The cause is null when the failure is an HTTP
 * status rather than an exception.
 */
package com.tencent.RxRetrofitHttp.exception;

/** A failed request: no connection, a non-2xx answer or an unreadable body. */
public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
