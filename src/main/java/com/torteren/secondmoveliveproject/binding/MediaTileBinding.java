/*
 * Exposes a media tile's icon, shaped photo, cover image, overlay and delete icon under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves four child ids
 * for the constructor. The constructor looks up the delete icon itself.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class MediaTileBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final ShapeableImageView sivPhoto;
    public final ImageView ivCover;
    public final RelativeLayout rlOverlay;

    /**
     * Not a constructor parameter: the constructor fills it with its own lookup. It is set whether
     * the instance comes from bind or a direct constructor call, and it is null if the root has no
     * view with that id.
     */
    public final android.widget.ImageView ivDel;

    public MediaTileBinding(ConstraintLayout rootView,
            ImageView ivIcon,
            ShapeableImageView sivPhoto,
            ImageView ivCover,
            RelativeLayout rlOverlay) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.sivPhoto = sivPhoto;
        this.ivCover = ivCover;
        this.rlOverlay = rlOverlay;
        this.ivDel = rootView.findViewById(R.id.iv_del);
    }

  public static MediaTileBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  public static MediaTileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.binding_media_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_media_tile.xml (ids: the fields' names in snake case). */
  public static MediaTileBinding bind(android.view.View rootView) {
    // These four lookups are unchecked, so a missing id yields a null field.
    return new MediaTileBinding(
        (ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.siv_photo),
        rootView.findViewById(R.id.iv_cover),
        rootView.findViewById(R.id.rl_overlay));
  }
}
