// Stand-in for PictureSelector v3 (not served by the registry): `o.f` is the obfuscated
// utils.DoubleUtils as the app calls it.
package com.luck.picture.lib.o;

public class f {
    public static boolean isFastDoubleClick() {
        return com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick();
    }
}
