/*
 * A reusable Runnable: executeOn submits it at most once until it finishes or is cancelled, and
 * cancel makes the running copy loop stop. Bytes stream into a .tmp file beside the target.
 */
package com.torteren.secondmoveliveproject.utils.preload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

/**
 * Downloads one video of the video wall into PreloadCache. mPosition is the page it belongs to;
 * the file is renamed into place only when complete, so a cancelled task leaves no cache entry.
 */
public class PreloadTask implements Runnable {
    public String rawUrl;
    public int mPosition;
    public PreloadCache proxy;
    /**
     * Volatile because cancel is called from another thread while run reads the flag in the copy
     * loop.
     */
    private volatile boolean isCanceled;
    private boolean isExecuted;

    public void executeOn(ExecutorService executorService) {
        if (isExecuted) return;
        isExecuted = true;
        // Cleared on each start, so a task cancelled earlier can run again.
        isCanceled = false;
        executorService.submit(this);
    }

    public void cancel() {
        if (isExecuted) isCanceled = true;
        // Clearing isExecuted lets executeOn submit the task again at once, even while the old run
        // is still ending.
        isExecuted = false;
    }

    @Override
    public void run() {
        File target = proxy.fileFor(rawUrl);
        File tmp = new File(target.getPath() + ".tmp");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(rawUrl).openConnection();
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!isCanceled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            if (!isCanceled) tmp.renameTo(target);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Always deleted: after a rename the file is gone, and otherwise this removes a
            // partial download.
            tmp.delete();
            isExecuted = false;
        }
    }
}
