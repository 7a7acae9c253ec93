// Stand-in for the cloud object-storage (OSS) service that the app's upload helper puts files on
// (a server that cannot be had): it stores each file under a folder on this machine and answers
// with the stored file's file:// address. The folder is a setting (setRoot); by default it is
// "oss" in the temporary directory.
package com.storage.oss;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class ObjectStorage {
    private static File root = new File(System.getProperty("java.io.tmpdir"), "oss");

    public interface ProgressListener {
        void onProgress(long sent, long total);
    }

    private ObjectStorage() {
    }

    public static synchronized void setRoot(File dir) {
        root = dir;
    }

    /** True when the storage can take files. */
    public static synchronized boolean open() {
        return root.isDirectory() || root.mkdirs();
    }

    /** Copies the file at localPath into dir under a new name and returns its address. */
    public static String put(String dir, String localPath, ProgressListener listener) throws IOException {
        File source = localPath == null ? null : new File(localPath);
        if (source == null || !source.isFile()) {
            throw new IOException("no such file: " + localPath);
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File folder;
        synchronized (ObjectStorage.class) {
            folder = new File(root, dir);
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File target = new File(folder, UUID.randomUUID() + (dot >= 0 ? name.substring(dot) : ""));
        long total = source.length();
        long sent = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                sent += n;
                listener.onProgress(sent, total);
            }
        }
        if (total == 0) {
            listener.onProgress(0, 0);
        }
        return "file://" + target.getAbsolutePath();
    }
}
