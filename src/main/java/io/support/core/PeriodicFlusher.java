/*
 * Loops forever, sending message 23 to the dispatcher after each timed wait on the manager's
 * queue.
 */
package io.support.core;

import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class PeriodicFlusher implements Runnable{

    final EventManager manager;

    public PeriodicFlusher(EventManager manager){
        this.manager = manager;
    }

    @Override
    public final void run() {

        final EventManager eventManager = this.manager;
        long interval = 100;
        for (;;) {
            try {
                eventManager.queue.poll(interval, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) {
            }
            eventManager.dispatcher.sendMessage(Message.obtain(eventManager.dispatcher, 23, null));
            // The wait grows tenfold each round up to a cap of 10 s (100, 1000, then 10000 ms) and
            // stays there. An item placed in the queue ends a wait early.
            interval = Math.min(interval * 10, 10000);
        }
    }
}
