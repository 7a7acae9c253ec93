/*
 * Binds the views of binding_grouped_item under a ConstraintLayout root: an icon, a shaped photo,
 * an overlay container, two text views, a Group and a divider. inflate creates the tree, adds it
 * to parent only on request, and delegates to bind. bind resolves every id and fills the
 * constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

public final class GroupedItemBinding {

    /**
     * 根视图，约束布局
     */
    public final ConstraintLayout rootView;

    /**
     * 图标
     */
    public final ImageView ivIcon;
    /**
     * 图片
     */
    public final ShapeableImageView sivPhoto;
    /**
     * 覆盖层布局
     */
    public final RelativeLayout rlOverlay;
    /**
     * 副标题
     */
    public final TextView tvSubtitle;

    /**
     * 主标题
     */
    public final TextView tvTitle;

    /**
     * groupHidden and vDivider are declared after the documented fields, yet they come second and
     * last in the constructor. The parameter list, not the field order, decides what bind must
     * pass where.
     */
    public final Group groupHidden;
    /**
     * Typed as plain View, so a widget of any type can carry this id without a cast failure.
     */
    public final View vDivider;

    public GroupedItemBinding(ConstraintLayout rootView, Group groupHidden, ImageView ivIcon, ShapeableImageView sivPhoto, RelativeLayout rlOverlay, TextView tvSubtitle, TextView tvTitle, View vDivider) {
        this.rootView = rootView;
        this.groupHidden = groupHidden;
        this.ivIcon = ivIcon;
        this.sivPhoto = sivPhoto;
        this.rlOverlay = rlOverlay;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

  /**
   * The inflater never attaches; addView does it afterwards. When not attaching, parent only
   * supplies layout parameters and may be null. When attachToParent is true, a null parent throws
   * NullPointerException at addView.
   */
  public static GroupedItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.torteren.secondmoveliveproject.R.layout.binding_grouped_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_grouped_item.xml (ids: the fields' names in snake case). */
  public static GroupedItemBinding bind(android.view.View rootView) {
    // Lookups are unchecked, so an id missing from the layout leaves its field null.
    return new GroupedItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.group_hidden),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.iv_icon),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.siv_photo),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.rl_overlay),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.tv_subtitle),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.tv_title),
        rootView.findViewById(com.torteren.secondmoveliveproject.R.id.v_divider));
  }
}
