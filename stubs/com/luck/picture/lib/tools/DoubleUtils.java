// Stand-in for PictureSelector v2 (not served by the registry): its double-click guard, in the v2
// package; the same guard as utils.DoubleUtils.
package com.luck.picture.lib.tools;

public class DoubleUtils {
    public static boolean isFastDoubleClick() {
        return com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick();
    }
}
