/*
 * Holds an image, an iv_delet image view and an rl_mask layout inside a RelativeLayout root from
 * the photo_delete_item layout; inflate creates the tree, and bind finds the three children by id.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.torteren.secondmoveliveproject.R;

public final class PhotoDeleteItemBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageFilterView img;
    @NonNull
    public final ImageView ivDelet;
    @NonNull
    public final RelativeLayout rlMask;
    public PhotoDeleteItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView img,
                                   @NonNull ImageView ivDelet, @NonNull RelativeLayout rlMask) {
        this.rootView = rootView;
        this.img = img;
        this.ivDelet = ivDelet;
        this.rlMask = rlMask;
    }

  @NonNull
  public static PhotoDeleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the layout's own root for bind's cast. parent is marked
    // @Nullable, which holds only when attachToParent is false, because addView below needs a real
    // parent.
    View root = inflater.inflate(R.layout.photo_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDeleteItemBinding bind(@NonNull View rootView) {
    // No lookup is checked, so a missing id gives a null field despite the @NonNull marks.
    return new PhotoDeleteItemBinding((RelativeLayout) rootView, rootView.findViewById(R.id.img),
        rootView.findViewById(R.id.iv_delet), rootView.findViewById(R.id.rl_mask));
  }
}
