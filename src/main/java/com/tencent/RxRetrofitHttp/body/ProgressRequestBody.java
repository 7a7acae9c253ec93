/*
 * Wraps another request body. It counts the bytes as they pass to the network sink and posts
 * progress to the main thread while the body is written.
 */
package com.tencent.RxRetrofitHttp.body;

import com.tencent.RxRetrofitHttp.EasyHttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** A request body that reports the bytes written to the callback, on the main thread. */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final UIProgressResponseCallBack callBack;

    public ProgressRequestBody(RequestBody delegate, UIProgressResponseCallBack callBack) {
        this.delegate = delegate;
        this.callBack = callBack;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once before writing. If the delegate reports -1 for an unknown
        // length, or 0, no progress is sent.
        final long total = contentLength();
        // The counting sink sits between the delegate and the real sink. Okio.buffer gathers the
        // delegate's small writes before they reach it.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Forwarding happens before counting, so the count never runs ahead of what
                // actually reached the sink.
                super.write(source, byteCount);
                written += byteCount;
                // The count is copied, because written keeps growing before the posted runnable
                // runs. For a 1000-byte body written as 600 then 400, this reports (600, 1000,
                // false) and then (1000, 1000, true).
                final long now = written;
                // The callers divide by the length, so an empty part reports nothing.
                if (callBack != null && total > 0) {
                    EasyHttp.runOnMain(() -> callBack.onUIResponseProgress(now, total, now >= total));
                }
            }
        });
        delegate.writeTo(counting);
        // Without the flush, the last bytes stay in the buffer, are never passed to the real sink
        // and are never counted.
        counting.flush();
    }
}
