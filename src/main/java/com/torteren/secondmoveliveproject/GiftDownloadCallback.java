/*
 * Progress listener for the gift animation download started by an item tap; none of its callbacks
 * change any state, so the download's only effect is the saved file.
 */
package com.torteren.secondmoveliveproject;

import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

final class GiftDownloadCallback extends DownloadProgressCallBack<String> {
    final GiftBottomDialog dialog;

    GiftDownloadCallback(GiftBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void update(long bytesRead, long contentLength, boolean done) {
        // Integer percentage; for example, 512 of 2048 bytes gives 25.
        int progress = (int) ((bytesRead * 100) / contentLength);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onComplete(String path) {
    }

    @Override
    public final void onError(ApiException e) {
    }
}
