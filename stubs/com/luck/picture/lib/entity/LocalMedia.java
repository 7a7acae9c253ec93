// Stand-in for PictureSelector v3 (not served by the registry): one selected media item. The
// stand-in does not compress, so compressPath stays null.
package com.luck.picture.lib.entity;

public class LocalMedia {
    /** As the picker handed it back: a content:// or file:// URI string. */
    public String path;
    /** A readable file holding the item. */
    public String realPath;
    public String compressPath;
    public String mimeType;
    /** Length of a video/audio item in milliseconds (0 for images). */
    public long duration;
    /** Pixel size of an image/video item (0 where the picker did not measure it). */
    public int width;
    public int height;

    public String getRealPath() {
        return realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
