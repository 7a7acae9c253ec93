/*
 * Maps each URL to a fixed file name and answers by whether that file exists.
 */
package com.torteren.secondmoveliveproject.utils.preload;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Disk cache of preloaded videos: one file per URL in the app's cache folder. A fully downloaded
 * video is played from its file instead of the network.
 */
public class PreloadCache {
    private final File dir;

    PreloadCache(Context context) {
        dir = new File(context.getCacheDir(), "video-preload");
        dir.mkdirs();
    }

    File fileFor(String url) {
        // The name is the URL's hash code in hex plus .mp4, so two URLs with the same hash share
        // one file; hash -1 gives ffffffff.mp4.
        return new File(dir, Integer.toHexString(url.hashCode()) + ".mp4");
    }

    public boolean isCached(String url) {
        return fileFor(url).exists();
    }

    /** The local file URI once the video is cached, else the URL itself. */
    public String getProxyUrl(String url) {
        File file = fileFor(url);
        // The file URI makes the player read the local copy; otherwise it streams from the
        // network.
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }
}
