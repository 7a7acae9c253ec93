// Stand-in for PictureSelector v3 (not served by the registry): the selection result callback.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);
}
