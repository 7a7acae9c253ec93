/*
 * Gives access to a cover image and two texts inside a ConstraintLayout, built by inflate from
 * binding_circle_cover_item or attached to an existing tree by bind. inflate finishes in bind, so
 * both paths cast and look up the same way.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CircleCoverItemBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageFilterView ivCircleCover;
    @NonNull
    public final TextView tvCircleDynamic;
    @NonNull
    public final TextView tvCircleNick;
    public CircleCoverItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageFilterView ivCircleCover,
                                   @NonNull TextView tvCircleDynamic,
                                   @NonNull TextView tvCircleNick) {
        this.rootView = rootView;
        this.ivCircleCover = ivCircleCover;
        this.tvCircleDynamic = tvCircleDynamic;
        this.tvCircleNick = tvCircleNick;
    }

  public static CircleCoverItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching is a separate, optional step; when parent is given, it
    // only shapes the root's layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    android.view.View root = inflater.inflate(com.torteren.secondmoveliveproject.R.layout.binding_circle_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_cover_item.xml (ids: the fields' names in snake case). */
  public static CircleCoverItemBinding bind(android.view.View rootView) {
    // Ids are written through the fully qualified R class, which resolves to the same R that the
    // other bindings in this package import.
    return new CircleCoverItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.iv_circle_cover),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.tv_circle_dynamic),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.tv_circle_nick));
  }
}
