/*
 * Turns arbitrary text into a single token that fits inside one stored event line.
 */
package io.support.core;

import android.util.Base64;

/**
 * Encodes an event's parameters for the stored line. The line separates fields with ',' and
 * entries with ';', so the encoded text must hold neither: it is the Base64 of the UTF-8 bytes.
 */
final class StringDecoder {
    static String encryptToString(String text) {
        // NO_WRAP stops line breaks being inserted, so a long value cannot split a line. Every 3
        // bytes become 4 characters, with padding: 4 bytes give 8.
        return Base64.encodeToString(text.getBytes(Encoding.CHARSET), Base64.NO_WRAP);
    }
}
