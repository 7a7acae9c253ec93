/*
 * Static conversion helpers that never throw on bad numeric text.
 */
package com.heytap.mcssdk.util;

import android.text.TextUtils;

public final class ConvertUtils {
    /**
     * Null, empty or unparseable text such as "12a" yields -1, the same result as a real "-1".
     */
    public static int parseIntSafely(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                Logger.error("parseInt--NumberFormatException" + e.getMessage());
                return -1;
            }
        }
        return -1;
    }

    /**
     * Each int is narrowed to one UTF-16 char, so {72, 105} gives "Hi".
     */
    public static String charsToString(int[] iArr) {
        StringBuilder sb = new StringBuilder();
        for (int i : iArr) {
            sb.append((char) i);
        }
        return sb.toString();
    }
}
