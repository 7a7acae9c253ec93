/*
 * Writes a small real JPEG and, if asked, delivers it as the result of a screen's pending picker,
 * then runs the work that result posted.
 */
package com.torteren.secondmoveliveproject.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The system gallery that a screen opened for a result, answered with a small JPEG. */
public final class Gallery {
    private Gallery() {
    }

    /** Writes an 8x8 JPEG to file. */
    public static File jpeg(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB bitmap compressed at quality 90 gives valid JPEG bytes that image
            // decoders accept. Any earlier contents of the file are overwritten.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the picker that screen started last with picture, written as a JPEG, and runs what the answer posted. */
    public static void pick(Activity screen, File picture) throws IOException {
        // This takes the oldest recorded start-for-result and removes it. If none is pending it is
        // null and .intent throws, so call this only after the click that opened the picker.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // receiveResult hands the result to the screen with the request code of that intent, and
        // the data URI points at the new JPEG.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(picture))));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
