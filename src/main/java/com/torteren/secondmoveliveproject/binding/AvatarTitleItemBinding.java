/*
 * Wraps a LinearLayout row holding a thumbnail image and a title text, either inflated here from
 * binding_avatar_title_item or bound from an existing root; inflate finishes in bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class AvatarTitleItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageFilterView ivThumb;
    @NonNull
    public final TextView tvTitle;
    public AvatarTitleItemBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageFilterView ivThumb,
                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.tvTitle = tvTitle;
    }

  public static AvatarTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view, and the returned view stays the row root that bind casts.
    // Adding happens below only on request, and with attachToParent true parent must not be null.
    View root = inflater.inflate(R.layout.binding_avatar_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_avatar_title_item.xml (ids: the fields' names in snake case). */
  public static AvatarTitleItemBinding bind(View rootView) {
    return new AvatarTitleItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_thumb),
        rootView.findViewById(R.id.tv_title));
  }
}
