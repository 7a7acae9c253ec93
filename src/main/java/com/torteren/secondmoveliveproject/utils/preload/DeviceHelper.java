/*
 * This is a different class from the helper package's DeviceHelper, despite the same name. It
 * holds the app's video preload state, shared by whoever schedules PreloadTasks. Tasks are kept in
 * insertion order and run one at a time on a single-thread executor, and their downloads land in
 * the PreloadCache.
 */
package com.torteren.secondmoveliveproject.utils.preload;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One preloader for the whole app: the pending video preloads keyed by URL, the executor they run
 * on, and the cache they fill. isStartPreload is off while the wall is scrolling.
 */
public class DeviceHelper {
    private static DeviceHelper instance;
    public final Map<String, PreloadTask> preloadTasks = new LinkedHashMap<>();
    public final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    public final PreloadCache proxy;
    /**
     * Public and plain; nothing in this class turns it back on.
     */
    public boolean isStartPreload = true;

    private DeviceHelper(Context context) {
        proxy = new PreloadCache(context.getApplicationContext());
    }

    public static synchronized DeviceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceHelper(context);
        }
        return instance;
    }

    public boolean isCached(String url) {
        return proxy.isCached(url);
    }

    /** Stops preloading and cancels the tasks lying ahead of position in the scroll direction. */
    public void pausePreload(int position, boolean isReverseScroll) {
        isStartPreload = false;
        for (PreloadTask task : preloadTasks.values()) {
            // A forward scroll (isReverseScroll false) cancels tasks at or below position, and a
            // reverse scroll those at or above. At position 5 going forward, tasks 3, 4 and 5 are
            // cancelled while 6 keeps running.
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) {
                // Cancelled tasks stay in the map, and a later executeOn can run them again.
                task.cancel();
            }
        }
    }
}
