/*
 * Holds a thumbnail image, an icon and a description text inside a ConstraintLayout, obtained by
 * inflating binding_cover_desc_item or by binding an existing tree; inflate finishes in bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CoverDescItemBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageFilterView ivThumb;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final ImageView ivIcon;
    /**
     * The icon comes before the thumbnail among the parameters, though it is declared after it;
     * bind passes iv_icon first to match. findViewById is generic, so a swap in bind would not be
     * caught by the compiler.
     */
    public CoverDescItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView ivIcon,
                                 @NonNull ImageFilterView ivThumb,
                                 @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
    }

  public static CoverDescItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true parent must be non-null, since the root is added to it right after
    // inflation.
    View root = inflater.inflate(R.layout.binding_cover_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_cover_desc_item.xml (ids: the fields' names in snake case). */
  public static CoverDescItemBinding bind(View rootView) {
    return new CoverDescItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.iv_thumb),
        rootView.findViewById(R.id.tv_desc));
  }
}
