/*
 * Holds an icon and a title text inside a LinearLayout, inflated from item_circle_vip_action or
 * bound from an existing tree; inflate hands its root straight to bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemCircleVipActionBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    public ItemCircleVipActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

  public static ItemCircleVipActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root itself; when attachToParent is
    // true the root is added to parent afterwards, and parent must then not be null.
    android.view.View root = inflater.inflate(com.torteren.secondmoveliveproject.R.layout.item_circle_vip_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of item_circle_vip_action.xml (ids: the fields' names in snake case). */
  public static ItemCircleVipActionBinding bind(android.view.View rootView) {
    // None of the lookups is checked, so a missing id leaves a null field.
    return new ItemCircleVipActionBinding((LinearLayout) rootView,
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.iv_icon),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.tv_title));
  }
}
