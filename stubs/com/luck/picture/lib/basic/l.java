// Stand-in for PictureSelector v3 (not served by the registry): `basic.l` is the obfuscated
// PictureSelector as the app uses it. a(..) / c(..) = create(..); la(mimeType) = openGallery
// (1 image, 2 video, 3 audio, 0 all); agx() = the one-image system-gallery request whose constant
// argument was folded away.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public class l {
    private final ComponentActivity activity;

    public l(Context context) {
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (ComponentActivity) context;
    }

    public l(Fragment fragment) {
        this(fragment.requireActivity());
    }

    public static l a(Context context) {
        return new l(context);
    }

    public static l a(Fragment fragment) {
        return new l(fragment);
    }

    public static l c(Context context) {
        return new l(context);
    }

    public PictureSelectionModel la(int selectMimeType) {
        return new PictureSelectionModel(activity, selectMimeType);
    }

    public PictureSelectionModel agx() {
        return new PictureSelectionModel(activity, 1);
    }
}
