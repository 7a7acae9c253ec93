/*
 * Stores each value as a file named by its key in an Installation directory on external storage.
 * It works only while the storage state is mounted. persistValue writes the string's bytes in the
 * platform default charset and reports success only if nothing throws. readPersisted returns the
 * whole file, or null when storage is not mounted or the read fails.
 */
package io.support.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class ExternalKeyValueStore extends AbstractKeyValueStore{
    public ExternalKeyValueStore(Context context) {
        super(context);
    }

    @Override
    public final boolean persistValue(String key, String value) {
        boolean success = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalStorage = Environment.getExternalStorageDirectory();

            try {
                // A failed mkdirs is not checked. The FileOutputStream below then throws, and
                // success stays false.
                File installation = new File(externalStorage.getAbsolutePath() + "/Installation",key);
                File parentDir = installation.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(installation);
                    out.write(value.getBytes());
                } finally{
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                // This line is reached only if opening and writing did not throw. An exception
                // from close is swallowed and still counts as success.
                success = true;
            } catch (Exception exception) {
            }
        }
        return success;
    }

    @Override
    public final String readPersisted(String key) {
        String result = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalStorage = Environment.getExternalStorageDirectory();
            File installation = new File(externalStorage.getAbsolutePath() + "/Installation", key);
            try {
                result = readFileText(installation);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Reads the whole file into an array sized by its length. For a missing file, the
     * RandomAccessFile constructor throws, and readPersisted turns that into null.
     */
    private static String readFileText(File file) throws IOException {
        RandomAccessFile rf = null;
        try {
            rf = new RandomAccessFile(file, "r");
            byte[] data = new byte[(int) rf.length()];
            rf.readFully(data);
            return new String(data);
        } finally {
            try {
                if (rf != null) {
                    rf.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
