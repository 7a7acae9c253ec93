// Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served by the registry): file paths for
// picked media and saving a snapshot.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.tencent.qcloud.tuicore.TUILogin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /** The file path of a file: or content: uri, or null when it has none. */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Context context = TUILogin.getAppContext();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    /** A new file path under the app's cache for a JPEG image. */
    public static String generateImageFilePath() {
        File dir = new File(TUILogin.getAppContext().getCacheDir(), "image");
        dir.mkdirs();
        return new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
