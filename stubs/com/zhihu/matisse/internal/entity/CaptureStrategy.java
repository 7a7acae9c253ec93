// Stand-in for Matisse (not served by the registry): where a camera capture would be stored (the
// FileProvider authority and an optional sub-directory). The stand-in offers no camera, so it
// only keeps the values.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final String authority;
    public final String directory;

    public CaptureStrategy(String authority) {
        this(authority, null);
    }

    public CaptureStrategy(String authority, String directory) {
        this.authority = authority;
        this.directory = directory;
    }
}
