/*
 * Downloads with a GET request. It overloads execute to take a DownloadProgressCallBack: the body
 * is streamed to savePath/saveName in 8 KB reads, progress is posted per chunk, and the final path
 * is reported. Failures delete the target file and report onError, with no completion call
 * afterwards.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** GET whose body is written to savePath/saveName, with progress. */
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    /**
     * When it is null, the file is resolved against the process's working directory.
     */
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request buildRequest(HttpUrl httpUrl) {
        return newRequest().url(httpUrl).get().build();
    }

    public <T> void execute(final DownloadProgressCallBack<T> callBack) {
        callBack.onStart();
        HttpUrl httpUrl = httpUrl();
        if (httpUrl == null) {
            fail(callBack, new ApiException("bad url: " + url, null));
            return;
        }
        String name = saveName != null ? saveName : httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
        final File target = new File(savePath, name);
        EasyHttp.getOkHttpClient().newCall(buildRequest(httpUrl)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new ApiException(messageOf(e), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A failed answer's body is read only to build the error message; no file is
                    // written.
                    if (!response.isSuccessful() || body == null) {
                        String text = body == null ? "" : body.string();
                        fail(callBack, new ApiException(errorMessage(response.code(), text), null));
                        return;
                    }
                    // The length is -1 when the server does not send one.
                    final long total = body.contentLength();
                    File dir = target.getParentFile();
                    // Missing folders are created. A failure is thrown into the catch below, which
                    // reports onError.
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long read = 0;
                    // FileOutputStream replaces any existing file with the same name.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            final long now = read;
                            // The callers divide by the length, so an unknown or empty one reports nothing.
                            if (total > 0) {
                                // Each read gives up to 8192 bytes. A 20000-byte body read in full
                                // chunks reports 8192, 16384 and 20000 with done false, before the
                                // final call below.
                                EasyHttp.runOnMain(() -> callBack.update(now, total, false));
                            }
                        }
                    }
                    final long size = read;
                    EasyHttp.runOnMain(() -> {
                        // The done update uses the bytes actually read for both numbers, so it is
                        // also sent when the length was unknown; only an empty body skips it.
                        if (size > 0) {
                            callBack.update(size, size, true);
                        }
                        callBack.onComplete(target.getPath());
                    });
                } catch (IOException e) {
                    // Removes a partly written file so it is not left under the final name.
                    target.delete();
                    fail(callBack, new ApiException(messageOf(e), e));
                }
            }
        });
    }

    private static void fail(final DownloadProgressCallBack<?> callBack, final ApiException e) {
        // Only onError is posted, because this callback type has no completion method.
        EasyHttp.runOnMain(() -> callBack.onError(e));
    }
}
