// Stand-in for PictureSelector v3 (not served by the registry): the media types a request picks.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    private SelectMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }
}
