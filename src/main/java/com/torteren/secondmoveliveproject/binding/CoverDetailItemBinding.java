/*
 * Keeps an icon, a thumbnail and a description text from a ConstraintLayout root, inflated from
 * binding_cover_detail_item or bound from a tree the caller already has; inflate finishes in bind.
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

public final class CoverDetailItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageFilterView ivThumb;

    /**
     * bind relies on this parameter order (icon, thumbnail, description); the assignments below
     * run in a different order, which has no effect because each is a plain store.
     */
    public CoverDetailItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView ivIcon,
                                   @NonNull ImageFilterView ivThumb,
                                   @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.ivThumb = ivThumb;
        this.ivIcon = ivIcon;
    }

  public static CoverDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout's own ConstraintLayout because attachToRoot is false here;
    // adding it to parent afterwards keeps that so.
    View root = inflater.inflate(R.layout.binding_cover_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_cover_detail_item.xml (ids: the fields' names in snake case). */
  public static CoverDetailItemBinding bind(View rootView) {
    return new CoverDetailItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.iv_thumb),
        rootView.findViewById(R.id.tv_desc));
  }
}
