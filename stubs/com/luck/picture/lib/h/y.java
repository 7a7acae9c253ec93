// Stand-in for PictureSelector v3 (not served by the registry): `h.y` is the obfuscated
// OnResultCallbackListener as the app uses it; g(result) is onResult.
package com.luck.picture.lib.h;

import java.util.ArrayList;

public interface y<T> {
    void g(ArrayList<T> result);
}
