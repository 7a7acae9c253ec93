/*
 * Starts a HandlerThread named EventsHandler so that EventDispatcher handles messages on that
 * thread's looper. registerLifecycle installs a SessionTimer, which posts session events to the
 * dispatcher. PeriodicFlusher uses the one-slot queue only as a timed wait.
 */
package io.support.core;

import android.app.Application;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;

public final class EventManager {
    final LinkedBlockingQueue<Object> queue;
    final EventDispatcher dispatcher;
    private final Application application;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public EventManager(InitManager eventStorage) {
        this.queue = new LinkedBlockingQueue<Object>(1);
        this.application = (Application) AppState.getInstance().appContext;

        final HandlerThread eventsLoopThread = new HandlerThread("EventsHandler");
        eventsLoopThread.start();
        this.dispatcher = new EventDispatcher(eventsLoopThread.getLooper(), eventStorage);
    }

    public void registerLifecycle() {
        this.lifecycleCallbacks = new SessionTimer(this);
        this.application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }
}
