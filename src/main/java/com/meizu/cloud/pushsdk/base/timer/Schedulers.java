/*
 * Lazily creates and caches one HandlerScheduler per ThreadLane. MAIN uses the main looper, and
 * every other lane gets its own started daemon HandlerThread named after the lane.
 * getDefaultScheduler returns the EVENT lane, which the timer code uses for its alarm bookkeeping.
 */
package com.meizu.cloud.pushsdk.base.timer;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class Schedulers {
    private static HandlerScheduler defaultScheduler = null;
    private static Map<HandlerScheduler.ThreadLane, HandlerScheduler> schedulers = new HashMap<>();

    private static HandlerThread createThread(String lane) {
        // The thread is started before the looper is read from it.
        HandlerThread thread = new HandlerThread(lane);
        // A daemon HandlerThread does not keep the JVM alive, even though its loop never ends on
        // its own.
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /**
     * Synchronized so that two first callers for the same lane cannot each create a thread; after
     * the first call, the cached scheduler is returned.
     */
    private static synchronized HandlerScheduler getScheduler(HandlerScheduler.ThreadLane lane) {
        HandlerScheduler scheduler = schedulers.get(lane);
        if (scheduler == null) {
            switch (lane) {
                case MAIN:
                    scheduler = new HandlerScheduler(Looper.getMainLooper());
                    break;
                case IO:
                    scheduler = new HandlerScheduler(createThread("io").getLooper());
                    break;
                case EVENT:
                    scheduler = new HandlerScheduler(createThread("event").getLooper());
                    break;
                case COMPUTATION:
                    scheduler = new HandlerScheduler(createThread("computation").getLooper());
                    break;
                default:
                    break;
            }
            schedulers.put(lane, scheduler);
        }
        return scheduler;
    }

    public static HandlerScheduler getDefaultScheduler() {
        // This check is unsynchronized, but a race at worst assigns the same cached EVENT
        // scheduler twice, because getScheduler returns the stored instance.
        if (defaultScheduler == null) {
            defaultScheduler = getScheduler(HandlerScheduler.ThreadLane.EVENT);
        }
        return defaultScheduler;
    }
}
