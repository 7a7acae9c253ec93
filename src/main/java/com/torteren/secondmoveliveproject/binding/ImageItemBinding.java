/*
 * Gives typed access to the single ImageView inside a LinearLayout root that the caller has
 * already inflated.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageItemBinding {
    public final LinearLayout rootView;
    public final ImageView ivImage;

    public ImageItemBinding(LinearLayout rootView, ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static ImageItemBinding bind(View rootView) {
    // ivImage is null when the tree lacks iv_image; a root that is not a LinearLayout throws
    // ClassCastException.
    return new ImageItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_image));
  }
}
