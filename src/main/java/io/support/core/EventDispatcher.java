/*
 * Serialises writes to the store on one looper thread: each message is handled in turn, so appends
 * and counter updates never overlap.
 */
package io.support.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the events thread. Message 21 carries an event to keep: it is appended to the event
 * file as one line unless the file is full (300 entries). Message 23 is PeriodicFlusher's tick;
 * the uploader that would send the batch is not among the sources, so the events stay stored.
 */
final class EventDispatcher extends Handler {
    private final InitManager init;

    EventDispatcher(Looper looper, InitManager init) {
        super(looper);
        this.init = init;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than 21 fall through with no effect.
        if (msg.what == 21) {
            EventStore store = init.store;
            // When the store is full the event is dropped silently, and the counter is raised only
            // after an append, so it tracks the lines written.
            if (!store.isFull()) {
                FileUtils.writeFile(store.primaryFile, EventStore.serialize((Event) msg.obj), true);
                store.count++;
            }
        }
    }
}
