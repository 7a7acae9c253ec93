/*
 * Resolves UTF-8 once at class load, so every reader and writer of event lines uses the same
 * charset.
 */
package io.support.core;

import java.nio.charset.Charset;

/**
 * The charset of stored event lines.
 */
final class Encoding {
    static final Charset CHARSET = Charset.forName("UTF-8");
}
