// Stand-in for PictureSelector v3 (not served by the registry): the entry point under its real
// name (the app also calls it as the obfuscated `basic.l`, which holds the behaviour).
package com.luck.picture.lib.basic;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class PictureSelector extends l {
    private PictureSelector(Context context) {
        super(context);
    }

    private PictureSelector(Fragment fragment) {
        super(fragment);
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }
}
