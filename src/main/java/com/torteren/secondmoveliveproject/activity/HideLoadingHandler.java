/*
 * Hides the loading text of the ZbPlayVideoActivity it holds each time a message reaches it,
 * running on the thread of the looper the handler was built on.
 */
package com.torteren.secondmoveliveproject.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Any message hides the loading text, whatever its code. The message code is never checked.
 */
final class HideLoadingHandler extends Handler {
    final ZbPlayVideoActivity activity;

    HideLoadingHandler(final ZbPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
        this.activity.tvLoading.setVisibility(View.GONE);
    }
}
