/*
 * Holds an icon, a picture and a play image inside a RelativeLayout, plus an rl_root layout that
 * the constructor looks up itself; both inflate overloads go through bind.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class MediaItemBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageFilterView ivPic;
    @NonNull
    public final ImageFilterView ivPlay;

    /**
     * May be null: the constructor fills it with findViewById, which returns null when neither the
     * root nor any descendant has id rl_root. If the root itself carries that id, this field
     * refers to rootView.
     */
    public final android.widget.RelativeLayout rlRoot;
    public MediaItemBinding(@NonNull RelativeLayout rootView,
                             @NonNull ImageView ivIcon,
                             @NonNull ImageFilterView ivPic,
                             @NonNull ImageFilterView ivPlay) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivPic = ivPic;
        this.ivPlay = ivPlay;
        this.rlRoot = rootView.findViewById(R.id.rl_root);
    }

  public static MediaItemBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MediaItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the new RelativeLayout root is what reaches bind; attaching to
    // parent is a separate step that needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.binding_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_media_item.xml (ids: the fields' names in snake case). */
  public static MediaItemBinding bind(android.view.View rootView) {
    return new MediaItemBinding(
        (RelativeLayout) rootView,
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.iv_pic),
        rootView.findViewById(R.id.iv_play));
  }
}
