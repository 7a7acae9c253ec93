/*
 * Binds a Handler to a given Looper so callers can post Runnables onto that looper's thread.
 * getThreadId lets callers compare with the current thread and run inline instead of posting.
 */
package com.meizu.cloud.pushsdk.base.timer;

import android.os.Handler;
import android.os.Looper;

public final class HandlerScheduler {
    public enum ThreadLane {
        MAIN,
        IO,
        EVENT,
        COMPUTATION
    }

    private Looper looper;
    Handler handler;

    public HandlerScheduler(Looper looper) {
        this.looper = looper;
        handler = new Handler(this.looper);
    }

    public final long getThreadId() {
        return looper.getThread().getId();
    }

    public final void post(final Runnable r) {
        handler.post(r);
    }
}
