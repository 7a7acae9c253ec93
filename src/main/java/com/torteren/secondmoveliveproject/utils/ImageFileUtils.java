/*
 * Splits file names off urls and checks whether local files exist.
 */
package com.torteren.secondmoveliveproject.utils;

import java.io.File;

/** Names and presence of downloaded files (gift animations). */
public class ImageFileUtils {

    /** The last part of a url or path. */
    public static String getFileName(String url) {
        // With no slash the index is -1, so the whole string comes back; "a/b/c.png" gives
        // "c.png".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
