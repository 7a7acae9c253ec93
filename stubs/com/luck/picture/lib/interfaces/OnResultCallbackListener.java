// Stand-in for PictureSelector v3 (not served by the registry): the selection result callback
// (the stand-in never cancels, so it has no onCancel).
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);
}
