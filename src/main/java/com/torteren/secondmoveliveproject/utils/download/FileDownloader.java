/*
 * Downloads a URL with OkHttp in the background, writes the body into the activity's external
 * cache directory under the given file name, and reports whole-number percentage progress,
 * completion or failure to one shared ProgressListener, each call posted to the activity's UI
 * thread. The single instance comes from getInstance, and setListener should be called before
 * download so callbacks reach a listener. The listener field is shared state, read from OkHttp's
 * callback thread and from UI runnables. After a successful write, downloadedFile holds the
 * written file.
 */
package com.torteren.secondmoveliveproject.utils.download;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载器
 */
public class FileDownloader {
    private File downloadedFile;
    private ProgressListener listener;
    /**
     * Volatile is required by the double-checked locking in getInstance, so that another thread
     * never sees a partly constructed instance.
     */
    private volatile static FileDownloader instance;

    private FileDownloader() {
    }

    /**
     * The first null check skips locking once the instance exists. The second check inside the
     * lock stops two racing threads from each creating an instance.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the single shared listener, which also affects downloads already in flight. It
     * returns the singleton so a call can chain straight into download.
     */
    public FileDownloader setListener(ProgressListener listener) {
        this.listener = listener;
        return getInstance();
    }

    /**
     * Returns at once because enqueue runs the request asynchronously. Both Callback methods run
     * on an OkHttp worker thread, which is why every listener call is wrapped in runOnUiThread.
     */
    public final void download(final Activity activity, final String downloadUrl,
                               final String fileName) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(downloadUrl)
                .method("GET", null)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection, a timeout or cancellation arrive here.
                // Responses with an HTTP error status go to onResponse instead.
                activity.runOnUiThread(new Runnable() {/* UI */
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buf = new byte[2048];
                int len;
                // Starting at 0 means no 0% update is posted. The first update comes when the
                // percentage reaches 1.
                int lastProgress = 0;
                InputStream is = null;
                long current = 0;
                FileOutputStream fos = null;
                String path = activity.getExternalCacheDir().getAbsolutePath();
                //先创建一个通知管理器
                final NotificationManager notificationManager =
                        (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                final NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(activity);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelId = "adbParent";
                    String channelName = "StemParent";
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    notificationManager.createNotificationChannel(
                            new NotificationChannel(channelId, channelName, importance));
                    builder.setChannelId(channelId);
                }
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(path, fileName);
                    // Opening the stream truncates any existing file with the same name in the
                    // cache directory.
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        current += len;
                        // The 1.0f factor forces float division, because long/long would truncate
                        // to 0 before the multiply. Example: current=1024 and total=4096 give
                        // 0.25*100=25.
                        final int progress = (int) (1.0f * current / total * 100);
                        // Updates are posted only when the integer percentage changes. This caps
                        // UI posts at about 100, however many 2048-byte chunks are read.
                        if (lastProgress != progress) {
                            lastProgress = progress;
                            if (listener != null) {
                                activity.runOnUiThread(new Runnable() {/* UI */
                                    @Override
                                    public void run() {
                                        listener.progress(progress);
                                    }
                                });
                            }
                        }
                    }
                    // Flushing before posting onFinished ensures the bytes have been handed to the
                    // file when the listener is told the download is done.
                    fos.flush();
                    activity.runOnUiThread(new Runnable() {/* UI */
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFinished();
                            }
                        }
                    });
                    // This is set only on the success path, so a failed download leaves the
                    // previous value in place.
                    downloadedFile = file;
                } catch (final Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {/* UI */
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }
                    });
                } finally {
                    // Both streams are closed whatever the outcome. Close errors are swallowed so
                    // they do not replace the result already posted to the listener.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

}
