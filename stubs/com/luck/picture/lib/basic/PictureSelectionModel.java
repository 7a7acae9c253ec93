// Stand-in for PictureSelector v3 (not served by the registry): the selection request. Picking
// goes through the platform picker (ACTION_GET_CONTENT, started for a result through the caller
// activity's ActivityResultRegistry); each chosen item is copied into the cache directory so that
// callers get a readable file path (a video also its length), and the list is handed to the result listener after the
// caller's onActivityResult has run (the library answers the listener from its own screen, never
// through the caller's result path). A cancelled pick calls nothing. agw is a setter the app calls
// under its obfuscated name, whose real name and constant argument are not known (no effect here).
package com.luck.picture.lib.basic;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PictureSelectionModel {
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final ComponentActivity activity;
    private final String mimeType;
    private boolean multiple;
    private int maxSelectNum = 1;
    private final com.luck.picture.lib.config.PictureSelectionConfig selectionConfig =
            new com.luck.picture.lib.config.PictureSelectionConfig();

    PictureSelectionModel(ComponentActivity activity, int selectMimeType) {
        this.activity = activity;
        mimeType = selectMimeType == 1 ? "image/*" : selectMimeType == 2 ? "video/*"
                : selectMimeType == 3 ? "audio/*" : "*/*";
    }

    /**
     * The engine is ignored. PictureSelector uses it to load the thumbnails of its own grid, which
     * the platform picker does not have.
     */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    /** 1 single, 2 multiple. */
    public PictureSelectionModel setSelectionMode(int selectionMode) {
        multiple = selectionMode == 2;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        if (maxSelectNum > 1) multiple = true;
        return this;
    }

    /**
     * The value is only stored. Nothing here stops a pick of fewer items, whereas PictureSelector
     * will not finish until the minimum is chosen.
     */
    public PictureSelectionModel setMinSelectNum(int minSelectNum) {
        selectionConfig.minSelectNum = minSelectNum;
        return this;
    }

    /**
     * The value is only stored, because the platform picker has no grid whose columns it could
     * set.
     */
    public PictureSelectionModel setImageSpanCount(int imageSpanCount) {
        selectionConfig.imageSpanCount = imageSpanCount;
        return this;
    }

    /**
     * The value is only stored, and no preview screen is ever opened.
     */
    public PictureSelectionModel isPreviewImage(boolean isPreviewImage) {
        selectionConfig.isEnablePreviewImage = isPreviewImage;
        return this;
    }

    public PictureSelectionModel agw() {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        pick(listener::onResult);
    }

    private interface Result {
        void deliver(ArrayList<LocalMedia> media);
    }

    @SuppressWarnings("unchecked")
    private void pick(Result result) {
        String key = "picture_selector_" + KEYS.incrementAndGet();
        final ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        if (multiple) {
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.GetMultipleContents(), uris -> {
                        launcher[0].unregister();
                        deliver(uris, result);
                    });
        } else {
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.GetContent(), uri -> {
                        launcher[0].unregister();
                        deliver(uri == null ? Collections.emptyList() : Collections.singletonList(uri), result);
                    });
        }
        launcher[0].launch(mimeType);
    }

    private void deliver(List<Uri> uris, Result result) {
        if (uris == null || uris.isEmpty()) return;
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (Uri uri : uris) {
            // The platform picker cannot cap the choice, so items past the maximum are dropped
            // here without notice. PictureSelector instead refuses to select more than the
            // maximum.
            if (list.size() >= Math.max(1, maxSelectNum)) break;
            String file = toFile(activity, uri);
            if (file == null) continue;
            LocalMedia media = new LocalMedia();
            media.path = uri.toString();
            media.realPath = file;
            if (mimeType.equals("video/*")) media.duration = duration(file);
            list.add(media);
        }
        if (!list.isEmpty()) new Handler(Looper.getMainLooper()).post(() -> result.deliver(list));
    }

    /** A video's length in milliseconds, as the real picker reads it; 0 if it cannot be read. */
    static long duration(String file) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        }
    }

    /** A file path for the picked URI: the file itself, or a copy in the cache directory. */
    static String toFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = null;
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) name = c.getString(0);
        } catch (RuntimeException ignored) {
        }
        if (name == null) name = uri.getLastPathSegment();
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
