// Stand-in for Matisse (not served by the registry): the selection settings. The app calls most
// setters by obfuscated names whose constant arguments were folded away (arZ, asa..asg); they
// change nothing here, nor does cy(boolean) (perhaps capture; no camera in the stand-in).
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final String mimeType;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        boolean images = true;
        for (MimeType type : mimeTypes) images &= type.mimeTypeName.startsWith("image/");
        mimeType = images ? "image/*" : "*/*";
    }

    public SelectionCreator cy(boolean capture) {
        return this;
    }

    /**
     * The strategy is dropped in this stub, unlike Matisse, which keeps it for storing camera
     * captures.
     */
    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    /**
     * No check here, unlike Matisse, which throws IllegalArgumentException for a count below one.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator arZ() {
        return this;
    }

    public SelectionCreator asa() {
        return this;
    }

    public SelectionCreator asb() {
        return this;
    }

    public SelectionCreator asc() {
        return this;
    }

    public SelectionCreator asd() {
        return this;
    }

    public SelectionCreator ase() {
        return this;
    }

    public SelectionCreator asf() {
        return this;
    }

    public SelectionCreator asg() {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(matisse.activity, MatisseActivity.class)
                .putExtra(MatisseActivity.EXTRA_MIME_TYPE, mimeType)
                .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
        if (matisse.fragment != null) matisse.fragment.startActivityForResult(intent, requestCode);
        else matisse.activity.startActivityForResult(intent, requestCode);
    }
}
