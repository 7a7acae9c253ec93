/*
 * Keeps a single photo image from a LinearLayout root the caller already inflated; bind finds it
 * and the constructor stores it.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class PhotoItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageFilterView ivPhoto;
    public PhotoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivPhoto) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static PhotoItemBinding bind(View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here; a missing iv_photo leaves
    // the field null.
    return new PhotoItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_photo));
  }
}
