// Stand-in for PictureSelector v3 (not served by the registry): the entry point. create(..) takes
// the caller's activity (or a fragment's); openGallery(mimeType) and openSystemGallery(mimeType)
// start a selection request (SelectMimeType: 1 image, 2 video, 3 audio, 0 all).
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public class PictureSelector {
    private final ComponentActivity activity;

    private PictureSelector(Context context) {
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (ComponentActivity) context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(activity, selectMimeType);
    }

    public PictureSelectionSystemModel openSystemGallery(int selectMimeType) {
        return new PictureSelectionSystemModel(activity, selectMimeType);
    }
}
