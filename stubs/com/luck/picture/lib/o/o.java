// Stand-in for PictureSelector v3 (not served by the registry): `o.o` is the obfuscated
// utils.ToastUtils as the app calls it: a short toast.
package com.luck.picture.lib.o;

import android.content.Context;
import android.widget.Toast;

public class o {
    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
