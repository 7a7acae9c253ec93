// Stand-in for Luban (not served by the registry): compresses images. An image no larger than the
// ignoreBy size (KB) is handed back as it is; a larger one is decoded with a sample size that
// brings its longer side to at most 1280 px and re-encoded as JPEG into the cache directory.
// The work runs off the main thread; onStart, then onSuccess(file) or onError(e) run on the main
// thread. The app also writes the Builder's fields directly: mLeastCompressSize = the ignoreBy
// size, mCompressListener = the listener (private in the real library, public here).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Luban {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final java.util.List<File> sources = new java.util.ArrayList<>();
        public int mLeastCompressSize = 100;
        public OnCompressListener mCompressListener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        /** Each path is compressed in turn; onSuccess is called once per image. */
        public Builder load(java.util.List<String> paths) {
            for (String path : paths) sources.add(new File(path));
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            mLeastCompressSize = sizeKb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        public void launch() {
            final OnCompressListener listener = mCompressListener;
            final Handler main = new Handler(Looper.getMainLooper());
            final java.util.List<File> files = new java.util.ArrayList<>(sources);
            final int ignoreKb = mLeastCompressSize;
            if (listener != null) main.post(listener::onStart);
            WORKER.execute(() -> {
                for (File file : files) {
                    try {
                        File out = compress(file, ignoreKb);
                        if (listener != null) main.post(() -> listener.onSuccess(out));
                    } catch (Exception e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                }
            });
        }

        private File compress(File file, int ignoreKb) throws IOException {
            if (file == null || !file.isFile()) throw new IOException("no image file: " + file);
            if (file.length() <= ignoreKb * 1024L) return file;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // No EXIF rotation is applied in this stub, unlike Luban, which turns JPEG images
            // upright before encoding.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) throw new IOException("not an image: " + file);
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
