package com.torteren.secondmoveliveproject.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Any message hides the loading text, whatever its code. The message code is never checked.
 */
final class HideLoadingHandler extends Handler {
    final/* synthetic */ ZbPlayVideoActivity this$0;

    HideLoadingHandler(final ZbPlayVideoActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
        this.this$0.tvLoading.setVisibility(View.GONE);
    }
}
