/*
 * Holds two image views: the passed root, cast to ImageFilterView and stored as ivPhotoLeft, and
 * the view that bind finds by id iv_photo. It keeps no separate root field.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class PhotoPairItemBinding {
    @NonNull
    public final ImageFilterView ivPhoto;
    @NonNull
    public final ImageFilterView ivPhotoLeft;
    public PhotoPairItemBinding(@NonNull ImageFilterView ivPhotoLeft,
                                 @NonNull ImageFilterView ivPhoto) {
        this.ivPhotoLeft = ivPhotoLeft;
        this.ivPhoto = ivPhoto;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static PhotoPairItemBinding bind(View rootView) {
    // The root must be an ImageFilterView, or this cast throws ClassCastException.
    return new PhotoPairItemBinding((ImageFilterView) rootView,
        rootView.findViewById(R.id.iv_photo));
  }
}
