// Stand-in for SVGAPlayer (not served by the registry): SVGAParser. shareParser() is static here
// (a member of the Companion in the real library); decodeFromInputStream takes the three
// arguments the app passes. The stand-in has no protobuf decoder: it reads the stream and accepts
// it as an animation when it has the container of an SVGA file (a zip archive, SVGA 1.x, or a
// zlib stream, SVGA 2.x); anything else is reported through onError().
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final SVGAParser SHARED = new SVGAParser();

    public static SVGAParser shareParser() {
        return SHARED;
    }

    /**
     * Ignores cacheKey and reads the stream on the calling thread, posting only the result to the
     * main looper; SVGAParser uses cacheKey for its cache and decodes on a worker thread.
     */
    public void decodeFromInputStream(InputStream stream, String cacheKey, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        byte[] data;
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            data = out.toByteArray();
        } catch (IOException ex) {
            data = new byte[0];
        }
        boolean zip = data.length > 3 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4;
        boolean zlib = data.length > 1 && (data[0] & 0xff) == 0x78 && ((data[0] & 0xff) * 256 + (data[1] & 0xff)) % 31 == 0;
        final byte[] bytes = data;
        if (zip || zlib) main.post(() -> callback.onComplete(new SVGAVideoEntity(bytes)));
        else main.post(callback::onError);
    }
}
