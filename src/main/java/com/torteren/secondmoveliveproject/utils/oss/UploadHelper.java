/*
 * A single worker thread runs init and every upload in the order they were queued, so an upload
 * queued after init sees init's outcome. The volatile ready flag is written and read on that
 * worker. Progress, success and failure all go back through one handler on the main looper.
 */
package com.torteren.secondmoveliveproject.utils.oss;

import android.os.Handler;
import android.os.Looper;

import com.storage.oss.ObjectStorage;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Puts the app's images, voice clips and videos on the object storage and hands back the stored
 * file's address, which the callers then send to the API. init sets up the storage client and
 * must have succeeded before an upload. The work runs on one background thread; every callback
 * comes on the main thread.
 */
public class UploadHelper {
    private static UploadHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "upload");
        // Daemon, so a pending upload does not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Stays false until an init succeeds; a later failed init sets it back to false.
     */
    private volatile boolean ready;

    public interface UploadCallback {
        /** Percent of the file sent, 0 to 100. */
        void progress(int progress);

        /** url is the stored file's address. */
        void success(String url);

        void failure();
    }

    public static synchronized UploadHelper getInstance() {
        if (instance == null) {
            instance = new UploadHelper();
        }
        return instance;
    }

    public void init(InitCallback callback) {
        worker.execute(() -> {
            // Runs on the worker, so the storage setup stays off the main thread.
            ready = ObjectStorage.open();
            main.post(() -> {
                if (ready) {
                    callback.initSucess();
                } else {
                    callback.initFail();
                }
            });
        });
    }

    /** Stores the file at path under dir (such as "image/"). */
    public void upload(String dir, String path, UploadCallback callback) {
        worker.execute(() -> {
            // Without a successful init the upload fails at once, and the storage is never called.
            if (!ready) {
                main.post(callback::failure);
                return;
            }
            try {
                String url = ObjectStorage.put(dir, path, (sent, total) -> {
                    // Example: 30 of 120 sent gives 25; a total of 0 reports 100.
                    int percent = total > 0 ? (int) (sent * 100 / total) : 100;
                    // percent is a fresh local on each report, so each posted update keeps its own
                    // value.
                    main.post(() -> callback.progress(percent));
                });
                main.post(() -> callback.success(url));
            } catch (IOException e) {
                main.post(callback::failure);
            }
        });
    }
}
