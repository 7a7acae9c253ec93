// Stand-in for PictureSelector v3 (not served by the registry): the system-gallery request; it
// picks through the platform picker like PictureSelectionModel.
package com.luck.picture.lib.basic;

import androidx.activity.ComponentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class PictureSelectionSystemModel extends PictureSelectionModel {
    PictureSelectionSystemModel(ComponentActivity activity, int selectMimeType) {
        super(activity, selectMimeType);
    }

    public void forSystemResult(OnResultCallbackListener<LocalMedia> listener) {
        forResult(listener);
    }
}
