/*
 * Trims zeros only after a decimal point.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * Money and price amounts without trailing zeros: "12.50" shows as "12.5", "3.00" as "3".
 */
public final class TrailingZeroUtils {

    public static String trimZeros(String amount) {
        // Without a point every zero counts: "100" must stay "100".
        if (amount == null || amount.indexOf('.') < 0) {
            return amount;
        }
        String trimmed = amount.replaceAll("0+$", "");
        // A bare point left by the stripping is dropped: "3.00" becomes "3." and then "3".
        return trimmed.endsWith(".") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }
}
